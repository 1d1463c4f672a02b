package com.eltelix.client.entity.speakhot;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response with a list of frame idioms, each holding idiom, explain and demo strings.
 */
public class FremeXiyuData {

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

    public static class DataBean {

        /**
         * Null, not empty, when "frameIdioms" is missing.
         */
        @SerializedName("frameIdioms")
        private List<FrameIdiomsBean> frameIdioms;

        public List<FrameIdiomsBean> getFrameIdioms() {
            return frameIdioms;
        }

        public static class FrameIdiomsBean {

            @SerializedName("idiom")
            private String idiom;

            @SerializedName("explain")
            private String explain;

            @SerializedName("demo")
            private String demo;

            public String getIdiom() {
                return idiom;
            }

            public String getExplain() {
                return explain;
            }

            public String getDemo() {
                return demo;
            }
        }
    }
}
