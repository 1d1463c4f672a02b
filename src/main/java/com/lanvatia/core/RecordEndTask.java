/*
 * Runnable that stops recording on the RecordListener's owner for that listener's engine;
 * RecordListener starts it on a new thread.
 */
package com.lanvatia.core;

class RecordEndTask implements Runnable {
    final RecordListener recordListener;

    RecordEndTask(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void run() {
        this.recordListener.owner.stopRecording(this.recordListener.engine);
    }
}
