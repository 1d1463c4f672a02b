/*
 * Carries a card id and a list of user recording ids as a request body that Gson serializes.
 */
package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClockFinishBodyNoContent {


//        {
//
//        "cardId": 9256,
//        "userRecordingIds": [
//        11214,
//        11215
//        ]
//        }

    @SerializedName(value = "cardId")
    private int cardId;

    /**
     * Has no SerializedName, so under Gson's default naming the key is the field name. The
     * constructor stores the caller's list itself, so later changes to that list also change what
     * is sent.
     */
    private List<Integer> userRecordingIds;

    public ClockFinishBodyNoContent(int cardId, List<Integer> userRecordingIds) {
        this.cardId = cardId;
        this.userRecordingIds = userRecordingIds;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public List<Integer> getUserRecordingIds() {
        return userRecordingIds;
    }

    public void setUserRecordingIds(List<Integer> userRecordingIds) {
        this.userRecordingIds = userRecordingIds;
    }
}
