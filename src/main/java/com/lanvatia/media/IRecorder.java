package com.lanvatia.media;

import java.io.File;

/**
 * 录音机：麦克风 {@link AIRecorder} 或音频文件 {@link FileRecorder}
 */
public interface IRecorder {

    void setOnRecordStateListener(OnRecordStateListener onRecordStateListener);

    boolean isRunning();

    void reset();

    /**
     * @return 0 成功，-1 失败
     */
    int start(File recordFile, OnRecordListener listener);

    int stop();

    boolean isSynchronizedStop();

    void setSynchronizedStop(boolean synchronizedStop);
}
