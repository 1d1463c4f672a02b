/*
 * Holds the matter and topic strings that Gson reads from a JSON object; either one stays null
 * when its key is absent.
 */
package com.eltelix.client.entity.read;

import com.google.gson.annotations.SerializedName;

public class ReadPassageData {

    @SerializedName(value = "matter")
    private String matter;
    @SerializedName(value = "topic")
    private String topic;

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

}
