/*
 * Event carrying one sent flag, given at construction, read through getSent.
 */
package com.eltelix.client.eventbus;

public class AddSentEvent {
    boolean sent;

    public boolean getSent() {
        return sent;
    }

    public AddSentEvent(boolean sent) {
        this.sent = sent;
    }
}
