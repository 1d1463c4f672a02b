/*
 * Event with one public collected flag, set by the constructor and read directly.
 */
package com.eltelix.client.eventbus;

public class ReadCollectEvent {
    public boolean collected;//true-收藏，false-取消收藏

    public ReadCollectEvent(boolean collected) {
        this.collected = collected;
    }
}
