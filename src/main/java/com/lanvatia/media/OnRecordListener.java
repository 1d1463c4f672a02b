package com.lanvatia.media;

import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 录音数据监听
 */
public interface OnRecordListener {

    void onError(int code, ErrorCode.ErrorMsg errorMsg);

    void onRealTimeVolume(double volume);

    /** 录到的 PCM 数据(16位小端) */
    void callback(byte[] data, int offset, int len);

    /** 音频文件读完 */
    void onRecordFileEnd();
}
