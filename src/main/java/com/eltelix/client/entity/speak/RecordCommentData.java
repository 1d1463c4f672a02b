package com.eltelix.client.entity.speak;

import com.google.gson.annotations.SerializedName;

/**
 * Comment on a record, plus the details of the commenting teacher.
 */
public class RecordCommentData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("comment")
        private String comment;

        /**
         * Null when the response has no "commTeacher" object, so callers must check it before
         * reading name, icon, wxCode or wxQrCode.
         */
        @SerializedName("commTeacher")
        private CommTeacherBean commTeacher;

        public String getComment() {
            return comment;
        }

        public CommTeacherBean getCommTeacher() {
            return commTeacher;
        }

        public static class CommTeacherBean {

            @SerializedName("name")
            private String name;

            @SerializedName("icon")
            private String icon;

            @SerializedName("wxCode")
            private String wxCode;

            @SerializedName("wxQrCode")
            private String wxQrCode;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getWxCode() {
                return wxCode;
            }

            public String getWxQrCode() {
                return wxQrCode;
            }
        }
    }
}
