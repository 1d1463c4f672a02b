/*
 * Event with one public int type, set by the constructor and read directly.
 */
package com.eltelix.client.eventbus;

public class ShareMixTypeEvent {
    public int type;

    public ShareMixTypeEvent(int type) {
        this.type = type;
    }
}
