package com.eltelix.client.eventbus;

public class SentCollectEvent {
    public String type;//接收方："activity"、"single"、"all"
    public int position;
    public int index;
    public int state;
    public int isCollection;

    /**
     * index copies position and isCollection copies state at construction. Later writes to one do
     * not change the other.
     */
    public SentCollectEvent(String type, int position, int state) {
        this.type = type;
        this.position = position;
        this.index = position;
        this.state = state;
        this.isCollection = state;
    }
}
