package com.lanvatia.media;

/**
 * 录音状态监听
 */
public interface OnRecordStateListener {

    void onStart();

    void onStop();
}
