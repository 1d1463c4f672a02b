/*
 * Event carrying a count, fixed in the constructor and read through getCount.
 */
package com.eltelix.client.eventbus;

public class AddRedPointEvent {
    int count;

    public int getCount() {
        return count;
    }

    public AddRedPointEvent(int count) {
        this.count = count;
    }
}
