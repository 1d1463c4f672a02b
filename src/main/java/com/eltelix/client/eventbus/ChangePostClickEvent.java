/*
 * Event carrying one private clicked flag, set once in the constructor and read through
 * getClicked.
 */
package com.eltelix.client.eventbus;

public class ChangePostClickEvent {
    private boolean clicked;//false未点击，true-点击

    public boolean getClicked() {
        return clicked;
    }

    public ChangePostClickEvent(boolean clicked) {
        this.clicked = clicked;
    }
}
