// Stands in for com.dreamliner.lib.lame.MP3Recorder (dreamliner lame): the MP3 recorder; the app only ever
// sets its listener, a(listener) (a(null) detaches it when the screen goes).
package com.dreamliner.lib.lame;

public class MP3Recorder {
    private Mp3RecordListener listener;

    public void a(Mp3RecordListener listener) {
        this.listener = listener;
    }
}
