package com.eltelix.client.eventbus;

/**
 * Immutable; all three values are set once in the constructor.
 */
public class MessageEvent {
    private String message;
    private int isCollect;
    private int id;

    public MessageEvent(String message, int isCollect, int id) {
        this.message = message;
        this.isCollect = isCollect;
        this.id = id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getId() {
        return id;
    }
}
