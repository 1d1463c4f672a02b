/*
 * Recorder listener that logs the recorded length and, on b, passes path and time to the
 * activity's onRecordFinished. The activity field must be set first.
 */
package com.eltelix.client.ui.base;

import com.dreamliner.lib.lame.Mp3RecordListener;
import com.orhanobut.logger.Logger;

class BaseOralActivityRecordListener implements Mp3RecordListener {
    BaseOralActivity activity;

    @Override
    public void a(int value) {
    }

    @Override
    public void a(int time, String path) {
        Logger.t("BaseOralActivity").i("已录音长度:" + time);
    }

    @Override
    public void b(int time, String path) {
        Logger.t("BaseOralActivity").i("已录音长度:" + time + "文件路径：" + path);
        activity.onRecordFinished(path, time);
    }
}
