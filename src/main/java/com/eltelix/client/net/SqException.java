package com.eltelix.client.net;

/**
 * 接口返回的错误码和错误信息
 */
public class SqException extends Exception {
    private int errorCode;
    private String errorMessage;

    public SqException(int errorCode, String errorMessage) {
        // Passing the message to super makes getMessage() return the same text as
        // getErrorMessage().
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
