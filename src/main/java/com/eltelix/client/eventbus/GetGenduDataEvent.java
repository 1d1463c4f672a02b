package com.eltelix.client.eventbus;

import com.eltelix.client.entity.scores.DetailListenRecordData;

public class GetGenduDataEvent {
    public String type;//接收方："single"、"all"
    public String sentence;
    public String original;
    public DetailListenRecordData recordData;
    public DetailListenRecordData data;
    public int listenId;

    /**
     * original starts equal to sentence. data is the same object as recordData, so a change made
     * through one reference shows in the other.
     */
    public GetGenduDataEvent(String type, String sentence, DetailListenRecordData recordData, int listenId) {
        this.type = type;
        this.sentence = sentence;
        this.original = sentence;
        this.recordData = recordData;
        this.data = recordData;
        this.listenId = listenId;
    }
}
