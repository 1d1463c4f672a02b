package com.eltelix.client.entity.speak;

import com.eltelix.client.entity.ielts.ArtcleData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response holding a topic's info and its results. A missing "data" key leaves getData() null.
 */
public class AnswerListenDetailData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("topicInfo")
        private TopicInfoBean topicInfo;

        /**
         * Entries reuse the listen item type from the ielts entity package, so that type's fields
         * must also fit this response.
         */
        @SerializedName("topicResults")
        private List<ArtcleData.OriginalListBean.ListenListBean> topicResults;

        public TopicInfoBean getTopicInfo() {
            return topicInfo;
        }

        public List<ArtcleData.OriginalListBean.ListenListBean> getTopicResults() {
            return topicResults;
        }

        public static class TopicInfoBean {

            @SerializedName("title")
            private String title;

            @SerializedName("resultAudio")
            private String resultAudio;

            public String getTitle() {
                return title;
            }

            public String getResultAudio() {
                return resultAudio;
            }
        }
    }
}
