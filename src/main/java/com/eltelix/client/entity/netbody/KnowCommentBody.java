/*
 * Packs comment text and a data group id into a request body that Gson serializes under the keys
 * content and dataGroupId.
 */
package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class KnowCommentBody {

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "dataGroupId")
    private int dataGroupId;

    /**
     * Takes content first and the int id second; neither is checked, so a null content is stored
     * as given.
     */
    public KnowCommentBody(String content, int dataGroupId) {
        this.content = content;
        this.dataGroupId = dataGroupId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDataGroupId() {
        return dataGroupId;
    }

    public void setDataGroupId(int dataGroupId) {
        this.dataGroupId = dataGroupId;
    }
}
