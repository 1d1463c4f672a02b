package com.eltelix.client.eventbus;

/**
 * Immutable event: wordId, master and position are fixed when it is built.
 */
public class ChangeWordCutEvent {
    private int wordId;
    private boolean master;//true-标记为已掌握
    private int position;

    public ChangeWordCutEvent(int wordId, boolean master, int position) {
        this.wordId = wordId;
        this.master = master;
        this.position = position;
    }

    public int getWordId() {
        return wordId;
    }

    public boolean isMaster() {
        return master;
    }

    public int getPosition() {
        return position;
    }
}
