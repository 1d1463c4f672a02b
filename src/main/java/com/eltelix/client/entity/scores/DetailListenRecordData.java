package com.eltelix.client.entity.scores;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, but with no serialVersionUID, so the JVM derives one from the class shape. Adding
 * or changing a field makes previously serialized instances fail to read back.
 */
public class DetailListenRecordData implements Serializable {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("id")
        private int id;

        /**
         * The scores are ints, so a fractional JSON value such as 87.5 makes parsing fail.
         */
        @SerializedName("overall")
        private int overall;

        @SerializedName("fluency")
        private int fluency;

        @SerializedName("pronunciation")
        private int pronunciation;

        @SerializedName("words")
        private String words;

        @SerializedName("recordPath")
        private String recordPath;

        public int getId() {
            return id;
        }

        public int getOverall() {
            return overall;
        }

        public int getFluency() {
            return fluency;
        }

        public int getPronunciation() {
            return pronunciation;
        }

        public String getWords() {
            return words;
        }

        public String getRecordPath() {
            return recordPath;
        }
    }
}
