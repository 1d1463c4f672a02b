package com.eltelix.client.entity.ielts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewSectionListData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * testCount, sectionCount and testOverCount are parsed as sent. None is derived from tests,
     * and nothing ties them to its size.
     */
    public static class DataBean {

        @SerializedName("testCount")
        private int testCount;
        @SerializedName("sectionCount")
        private int sectionCount;
        @SerializedName("testOverCount")
        private int testOverCount;
        @SerializedName("tests")
        private List<TestsBean> tests;

        public int getTestCount() {
            return testCount;
        }

        public int getSectionCount() {
            return sectionCount;
        }

        public int getTestOverCount() {
            return testOverCount;
        }

        public List<TestsBean> getTests() {
            return tests;
        }

        /**
         * Lists keep the JSON order; nothing here sorts by testNum or sectionNum.
         */
        public static class TestsBean {

            @SerializedName("testNum")
            private int testNum;
            @SerializedName("offerTitle")
            private String offerTitle;
            @SerializedName("sections")
            private List<SectionsBean> sections;

            public int getTestNum() {
                return testNum;
            }

            public String getOfferTitle() {
                return offerTitle;
            }

            public List<SectionsBean> getSections() {
                return sections;
            }

            public static class SectionsBean {

                @SerializedName("id")
                private int id;
                @SerializedName("sectionNum")
                private int sectionNum;
                @SerializedName("offerTitle")
                private String offerTitle;
                @SerializedName("level")
                private int level;
                /**
                 * Declared boolean, so the JSON must hold true or false, and a number such as 1
                 * makes Gson throw. ThemeListBean stores its isCollect as an int instead.
                 */
                @SerializedName("isRead")
                private boolean isRead;
                @SerializedName("isCollect")
                private boolean isCollect;

                public int getId() {
                    return id;
                }

                public int getSectionNum() {
                    return sectionNum;
                }

                public String getOfferTitle() {
                    return offerTitle;
                }

                public int getLevel() {
                    return level;
                }

                /**
                 * Getter names do not affect parsing, because Gson binds to the fields through
                 * their annotations.
                 */
                public boolean isIsRead() {
                    return isRead;
                }

                public boolean isIsCollect() {
                    return isCollect;
                }
            }
        }
    }
}
