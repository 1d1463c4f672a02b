/*
 * Audio fragment base with an MP3Recorder. The recorder gets a(null) before teardown, and finished
 * recordings reach onRecordFinished.
 */
package com.eltelix.client.ui.base;

import com.dreamliner.lib.lame.MP3Recorder;

public abstract class BaseOralAudioFragment extends BaseAudioFragment{

    protected MP3Recorder recorder;
    @Override
    public void onDestroy() {
        recorder.a(null);
        super.onDestroy();
    }

    abstract protected void onRecordFinished(String path,int time);
}
