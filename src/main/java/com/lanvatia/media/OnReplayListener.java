package com.lanvatia.media;

import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 回放监听
 */
public interface OnReplayListener {

    /** 回放开始前，回调音频时长(毫秒) */
    void onBeforeReplay(int duration);

    void onAfterReplay(int code);

    void onError(int code, ErrorCode.ErrorMsg errorMsg);
}
