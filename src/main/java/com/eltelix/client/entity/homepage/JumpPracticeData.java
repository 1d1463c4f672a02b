/*
 * Gson mapping of a JSON object with an int id and two string codes, questionsTypeCode and
 * parentCode. A missing key leaves id at 0 and a code null, and neither code is checked against
 * anything here.
 */
package com.eltelix.client.entity.homepage;

import com.google.gson.annotations.SerializedName;

public class JumpPracticeData {

    @SerializedName("id")
    private int id;
    @SerializedName("questionsTypeCode")
    private String questionsTypeCode;
    @SerializedName("parentCode")
    private String parentCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionsTypeCode() {
        return questionsTypeCode;
    }

    public void setQuestionsTypeCode(String questionsTypeCode) {
        this.questionsTypeCode = questionsTypeCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
