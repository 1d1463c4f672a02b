/*
 * Holds the parsed form of a JSON reply with the same three-level shape as SectionListData: groups
 * by camNum, then by testNum, then leaf entries, but with fewer fields at each level. Gson fills
 * the tree by reflection from the @SerializedName keys and skips any key this class lacks. A reply
 * carrying haveReadNum, camNumList, isRead or isCollection therefore still parses, with those
 * values dropped. Absent keys leave numbers at 0, and lists and strings null.
 */
package com.eltelix.client.entity.section;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionListDataNew {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only domainList; the totals and the camNum list found in SectionListData have no field
     * here.
     */
    public static class DataBean {

        @SerializedName("domainList")
        private List<DomainListBean> domainList;

        public List<DomainListBean> getDomainList() {
            return domainList;
        }

        public void setDomainList(List<DomainListBean> domainList) {
            this.domainList = domainList;
        }

        /**
         * One group per JSON array element, kept in array order; camNum is 0 if the element lacks
         * it.
         */
        public static class DomainListBean {
            @SerializedName("camNum")
            private int camNum;
            @SerializedName("categoryTestDomains")
            private List<CategoryTestDomainsBean> categoryTestDomains;

            public int getCamNum() {
                return camNum;
            }

            public void setCamNum(int camNum) {
                this.camNum = camNum;
            }

            public List<CategoryTestDomainsBean> getCategoryTestDomains() {
                return categoryTestDomains;
            }

            public void setCategoryTestDomains(List<CategoryTestDomainsBean> categoryTestDomains) {
                this.categoryTestDomains = categoryTestDomains;
            }

            /**
             * Group keyed by testNum; its sectionNumDomainList is null rather than empty when the
             * key is absent.
             */
            public static class CategoryTestDomainsBean {
                @SerializedName("testNum")
                private int testNum;
                @SerializedName("sectionNumDomainList")
                private List<SectionNumDomainListBean> sectionNumDomainList;

                public int getTestNum() {
                    return testNum;
                }

                public void setTestNum(int testNum) {
                    this.testNum = testNum;
                }

                public List<SectionNumDomainListBean> getSectionNumDomainList() {
                    return sectionNumDomainList;
                }

                public void setSectionNumDomainList(List<SectionNumDomainListBean> sectionNumDomainList) {
                    this.sectionNumDomainList = sectionNumDomainList;
                }

                /**
                 * Leaf entry with only an id, a title and counts; it has no read or collection
                 * flags, so it cannot record that state. As a distinct nested class, it cannot be
                 * assigned to the SectionListData leaf type of the same name.
                 */
                public static class SectionNumDomainListBean {
                    @SerializedName("id")
                    private int id;
                    @SerializedName("sectionNum")
                    private int sectionNum;
                    @SerializedName("sectionTitle")
                    private String sectionTitle;
                    /**
                     * sectionCount and listenCount are stored as sent; nothing here relates them
                     * or checks that either is non-negative.
                     */
                    @SerializedName("sectionCount")
                    private int sectionCount;
                    @SerializedName("listenCount")
                    private int listenCount;

                    /**
                     * Setters only change this in-memory object; Gson writes the fields directly
                     * during parsing and never calls them.
                     */
                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }



                    public int getSectionNum() {
                        return sectionNum;
                    }

                    public void setSectionNum(int sectionNum) {
                        this.sectionNum = sectionNum;
                    }

                    public String getSectionTitle() {
                        return sectionTitle;
                    }

                    public void setSectionTitle(String sectionTitle) {
                        this.sectionTitle = sectionTitle;
                    }

                    public int getSectionCount() {
                        return sectionCount;
                    }

                    public void setSectionCount(int sectionCount) {
                        this.sectionCount = sectionCount;
                    }

                    public int getListenCount() {
                        return listenCount;
                    }

                    public void setListenCount(int listenCount) {
                        this.listenCount = listenCount;
                    }
                }
            }
        }
    }
}
