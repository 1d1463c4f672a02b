/*
 * Pairs a listen id with a word for a Gson request body; the constructor, placed after the
 * accessors, sets both fields at once.
 */
package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

//{"listenId":12,"word":"Mary"}
public class FlagWordBody {

    @SerializedName(value = "listenId")
    private int listenId;

    /**
     * Under Gson's default settings a null word is left out of the output, while the int listenId
     * is always written.
     */
    @SerializedName(value = "word")
    private String word;

    public int getListenId() {
        return listenId;
    }

    public void setListenId(int listenId) {
        this.listenId = listenId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public FlagWordBody(int listenId, String word) {
        this.listenId = listenId;
        this.word = word;
    }
}
