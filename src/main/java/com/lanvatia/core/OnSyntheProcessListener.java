package com.lanvatia.core;

import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.SyntheFile;
import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 合成过程监听
 */
public interface OnSyntheProcessListener {

    /**
     * Delivers the engine result and the synthesized file after synthesis.
     */
    void onAfterSynthe(int jsonType, JsonResult jsonResult, SyntheFile syntheFile);

    /**
     * Receives the failure code and its ErrorCode message.
     */
    void onError(int code, ErrorCode.ErrorMsg errorMsg);
}
