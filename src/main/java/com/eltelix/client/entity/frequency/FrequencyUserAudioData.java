package com.eltelix.client.entity.frequency;

import com.eltelix.client.entity.oral.AudioData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * data is null when the key is absent, and empty for [].
 */
public class FrequencyUserAudioData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("audioUrl")
        private String audioUrl;
        @SerializedName("audioData")
        private AudioData audioData;

        public int getId() {
            return id;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public AudioData getAudioData() {
            return audioData;
        }

        /**
         * audioData is the only field replaceable after parsing; id and audioUrl stay as received.
         */
        public void setAudioData(AudioData audioData) {
            this.audioData = audioData;
        }
    }
}
