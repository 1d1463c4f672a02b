/*
 * Practice activity base with an MP3Recorder. The recorder gets a(null) before the usual teardown,
 * and subclasses handle finished recordings.
 */
package com.eltelix.client.ui.base;

import com.dreamliner.lib.lame.MP3Recorder;

public abstract class BaseOralActivity  extends BasePracticeActivity{

    protected MP3Recorder recorder;
    @Override
    protected void onDestroy() {
        recorder.a(null);
        super.onDestroy();
    }

    abstract protected void onRecordFinished(String path,int time);
}
