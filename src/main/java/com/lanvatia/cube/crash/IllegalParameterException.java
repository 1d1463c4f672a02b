package com.lanvatia.cube.crash;

import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 参数为空或不合法，message 为错误描述 {@link ErrorCode.ErrorMsg}
 */
public class IllegalParameterException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public IllegalParameterException(String message, ErrorCode.ErrorMsg errorMsg) {
        super(message);
    }
}
