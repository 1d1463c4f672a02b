package com.eltelix.client.eventbus;

public class ReadRefreshEvent {
    public int id;
    public int kind;//0-浏览，1-收藏，2-考题
    public int type;
    public int value;

    /**
     * Fields are public and copied as given; kind is not range-checked.
     */
    public ReadRefreshEvent(int id, int kind, int type, int value) {
        this.id = id;
        this.kind = kind;
        this.type = type;
        this.value = value;
    }
}
