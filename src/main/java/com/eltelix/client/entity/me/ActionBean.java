/*
 * Holds one action record that Gson fills from JSON by mapping the keys badge, type, ftype and
 * umengActionDomain onto fields. The umengActionDomain object is parsed into the nested
 * UmengActionDomainBean. Callers read the parsed values through the getters, and the setters only
 * overwrite fields without checking them.
 */
package com.eltelix.client.entity.me;

import com.google.gson.annotations.SerializedName;

public class ActionBean {

    @SerializedName(value = "badge")
    private int badge;

    @SerializedName(value = "type")
    private int type;

    /**
     * Stays null when the JSON has no umengActionDomain object, so callers must check it before
     * reading jumpUrl or id.
     */
    @SerializedName(value = "umengActionDomain")
    private UmengActionDomainBean umengActionDomain;

    @SerializedName(value = "ftype")
    private int ftype;

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UmengActionDomainBean getUmengActionDomain() {
        return umengActionDomain;
    }

    public void setUmengActionDomain(UmengActionDomainBean umengActionDomain) {
        this.umengActionDomain = umengActionDomain;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    /**
     * Declared static so Gson can build it without an enclosing ActionBean instance; its int id
     * stays 0 when the key is missing.
     */
    public static class UmengActionDomainBean {

        @SerializedName(value = "jumpUrl")
        private String jumpUrl;

        @SerializedName(value = "questionsTypeCode")
        private String questionsTypeCode;

        @SerializedName(value = "id")
        private int id;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getQuestionsTypeCode() {
            return questionsTypeCode;
        }

        public void setQuestionsTypeCode(String questionsTypeCode) {
            this.questionsTypeCode = questionsTypeCode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
