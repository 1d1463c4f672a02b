package com.eltelix.client.entity.speakhot;

import com.eltelix.client.entity.oral.AudioData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable at each level that holds data. Java serialization also writes audioData, so
 * AudioData must be Serializable too, or writing throws NotSerializableException.
 */
public class ScenePraticeListData implements Serializable {

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The setter lets data be replaced after parsing. It also accepts SceneDataById's
     * experienceFrameMaps value, because both share this DataBean type.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * All three keys map to lists of the same Type1Bean class, so they share one set of
         * fields.
         */
        @SerializedName("type1")
        private List<Type1Bean> type1;

        @SerializedName("type2")
        private List<Type1Bean> type2;

        @SerializedName("type3")
        private List<Type1Bean> type3;

        public List<Type1Bean> getType1() {
            return type1;
        }

        public List<Type1Bean> getType2() {
            return type2;
        }

        public List<Type1Bean> getType3() {
            return type3;
        }

        public static class Type1Bean implements Serializable {

            @SerializedName("id")
            private int id;

            @SerializedName("name")
            private String name;

            @SerializedName("gambitTypeId")
            private int gambitTypeId;

            @SerializedName("isSelection")
            private int isSelection;

            /**
             * Null when the server sends no "experienceFrameRecording"; check it before reading id
             * or recordingUrl.
             */
            @SerializedName("experienceFrameRecording")
            private ExperienceFrameRecordingBean experienceFrameRecording;

            private AudioData audioData;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGambitTypeId() {
                return gambitTypeId;
            }

            public void setGambitTypeId(int gambitTypeId) {
                this.gambitTypeId = gambitTypeId;
            }

            public int getIsSelection() {
                return isSelection;
            }

            public void setIsSelection(int isSelection) {
                this.isSelection = isSelection;
            }

            public ExperienceFrameRecordingBean getExperienceFrameRecording() {
                return experienceFrameRecording;
            }

            public void setExperienceFrameRecording(ExperienceFrameRecordingBean experienceFrameRecording) {
                this.experienceFrameRecording = experienceFrameRecording;
            }

            public AudioData getAudioData() {
                return audioData;
            }

            public void setAudioData(AudioData audioData) {
                this.audioData = audioData;
            }

            public static class ExperienceFrameRecordingBean implements Serializable {

                @SerializedName("id")
                private int id;

                @SerializedName("recordingUrl")
                private String recordingUrl;

                public int getId() {
                    return id;
                }

                public String getRecordingUrl() {
                    return recordingUrl;
                }
            }
        }
    }
}
