/*
 * Event with a single private changed flag, exposed only through getChanged.
 */
package com.eltelix.client.eventbus;

public class ReadCountChangeEvent {
    private boolean changed;

    public boolean getChanged() {
        return changed;
    }
}
