/*
 * Relays an online engine load result to the caller's callback. On code 0 it stores params[0] as
 * the owner's engine and forwards it; otherwise it forwards params[0] as an ErrorCode.ErrorMsg. It
 * then logs the outcome, using the class, method and file names captured when CoreImpl.load
 * started.
 */
package com.lanvatia.core.mini;

import com.lanvatia.core.Engine;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.Logger2;

class CloudLoadCallback implements Core.Callback {
    final CoreImpl owner;
    final Core.Callback callback;
    final String className;
    final String methodName;
    final String fileName;

    CloudLoadCallback(CoreImpl owner, Core.Callback callback, String className, String methodName, String fileName) {
        this.owner = owner;
        this.callback = callback;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
    }

    @Override
    public void onResult(int code, Object... params) {
        if (code == 0) {
            owner.engine = (Engine) params[0];
            callback.onResult(0, owner.engine);
            // Only the line number is read here, from the frame at owner.medStackIndex on the
            // current stack, which is this callback's own call chain; the names reuse the values
            // passed to the constructor.
            int lineNumber = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
            Logger2.debug(null, className + "." + methodName
                    + "(" + fileName + ":" + lineNumber + ")"
                    + " cloud engine load successful, engine is " + owner.engine);
        } else {
            ErrorCode.ErrorMsg msg = (ErrorCode.ErrorMsg) params[0];
            callback.onResult(code, msg);
            int lineNumber = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
            Logger2.warn(null, className + "." + methodName
                    + "(" + fileName + ":" + lineNumber + ")"
                    + " cloud engine load failed");
        }
    }
}
