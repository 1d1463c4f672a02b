/*
 * Event carrying a single message string set in the constructor and read via getMessage.
 */
package com.eltelix.client.eventbus;

public class DefaultEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public DefaultEvent(String message) {
        this.message = message;
    }
}
