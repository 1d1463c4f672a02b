package com.lanvatia.core;

import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 评测过程监听
 */
public interface OnLaunchProcessListener {

    /** 录音开始前，回调录音时长(毫秒) */
    void onBeforeLaunch(long duration);

    /** 录音中的实时音量 */
    void onRealTimeVolume(double volume);

    /** 收到引擎结果，jsonType 见 {@link JsonResult} */
    void onAfterLaunch(int jsonType, JsonResult jsonResult, RecordFile recordFile);

    /**
     * Failure path, with the code and its ErrorCode message.
     */
    void onError(int code, ErrorCode.ErrorMsg errorMsg);
}
