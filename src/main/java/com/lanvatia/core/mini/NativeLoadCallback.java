/*
 * Forwards a native engine load result to the caller's callback. On code 0 it first stores
 * params[0] as the owner's engine. Otherwise it casts params[0] to ErrorCode.ErrorMsg and forwards
 * that. Unlike CloudLoadCallback, it does no logging.
 */
package com.lanvatia.core.mini;

import com.lanvatia.core.Engine;
import com.lanvatia.cube.util.constant.ErrorCode;

class NativeLoadCallback implements Core.Callback {
    final CoreImpl owner;
    final Core.Callback callback;

    NativeLoadCallback(CoreImpl owner, Core.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, Object... params) {
        if (code != 0) {
            ErrorCode.ErrorMsg msg = (ErrorCode.ErrorMsg) params[0];
            callback.onResult(code, msg);
        } else {
            this.owner.engine = (Engine) params[0];
            this.callback.onResult(code, this.owner.engine);
        }
    }
}
