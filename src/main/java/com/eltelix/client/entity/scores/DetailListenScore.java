package com.eltelix.client.entity.scores;

import com.eltelix.client.entity.oral.RSDetailList2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Not Serializable, unlike DetailListenRecordData. error, recordId and audioUrl stay null when
 * their keys are absent, and so does result, so check result before reading scores.
 */
public class DetailListenScore {

    @SerializedName("error")
    private String error;

    @SerializedName("recordId")
    private String recordId;

    @SerializedName("audioUrl")
    private String audioUrl;

    @SerializedName("result")
    private ResultBean result;

    public String getError() {
        return error;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * These scores are doubles, while DetailListenRecordData holds ints. Storing 87.6 there
         * means choosing whether to round or truncate.
         */
        @SerializedName("overall")
        private double overall;

        @SerializedName("pron")
        private double pron;

        @SerializedName("integrity")
        private double integrity;

        @SerializedName("wavetime")
        private double wavetime;

        @SerializedName("fluency")
        private FluencyBean fluency;

        @SerializedName("info")
        private InfoBean info;

        /**
         * Reuses RSDetailList2.WordsBean, so any change to that type alters how details is parsed.
         */
        @SerializedName("details")
        private List<RSDetailList2.WordsBean> details;

        public double getOverall() {
            return overall;
        }

        public double getPron() {
            return pron;
        }

        public double getIntegrity() {
            return integrity;
        }

        public double getWavetime() {
            return wavetime;
        }

        public FluencyBean getFluency() {
            return fluency;
        }

        public InfoBean getInfo() {
            return info;
        }

        public List<RSDetailList2.WordsBean> getDetails() {
            return details;
        }

        public static class FluencyBean {

            @SerializedName("overall")
            private double overall;

            public double getOverall() {
                return overall;
            }
        }

        public static class InfoBean {

            @SerializedName("tipId")
            private int tipId;

            public int getTipId() {
                return tipId;
            }
        }
    }
}
