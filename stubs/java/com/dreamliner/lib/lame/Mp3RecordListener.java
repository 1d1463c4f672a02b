// Stands in for com.dreamliner.lib.lame.Mp3RecordListener (dreamliner lame): what an MP3Recorder reports:
// a(volume), a(recorded time, path) while recording, b(recorded time, path) when the MP3 is written.
package com.dreamliner.lib.lame;

public interface Mp3RecordListener {
    void a(int volume);

    void a(int time, String path);

    void b(int time, String path);
}
