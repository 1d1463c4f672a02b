package com.lanvatia.core;

import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 引擎创建过程监听
 */
public interface OnCreateProcessListener {

    /**
     * Receives the creation code together with the created engine.
     */
    void onCompletion(int code, Engine engine);

    /**
     * Receives the failure code and its ErrorCode message.
     */
    void onError(int code, ErrorCode.ErrorMsg errorMsg);
}
