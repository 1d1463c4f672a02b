package com.eltelix.client.entity.ielts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IeltsWriteData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * serialNumber is a String, so a value sent as "007" keeps its leading zeros.
     */
    public static class DataBean {

        @SerializedName("serialNumber")
        private String serialNumber;
        /**
         * contents and examples are filled independently, so either may be null while the other is
         * present.
         */
        @SerializedName("contents")
        private List<ContentsBean> contents;
        @SerializedName("examples")
        private List<ExamplesBean> examples;

        public String getSerialNumber() {
            return serialNumber;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public List<ExamplesBean> getExamples() {
            return examples;
        }

        /**
         * valueType reads 0 when absent, which looks the same as an explicit 0.
         */
        public static class ContentsBean {

            @SerializedName("valueType")
            private int valueType;
            @SerializedName("value")
            private String value;

            public int getValueType() {
                return valueType;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Holds only value, which is null when missing.
         */
        public static class ExamplesBean {

            @SerializedName("value")
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
