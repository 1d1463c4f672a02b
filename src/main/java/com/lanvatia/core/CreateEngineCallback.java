/*
 * Receives the outcome of an engine load started by CreateEngineTask, forwards it to that task's
 * listener, and then logs a caller-style location built from the task's class, method and file
 * names.
 */
package com.lanvatia.core;

import com.lanvatia.core.mini.Core;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.Logger2;

class CreateEngineCallback implements Core.Callback {

    final CreateEngineTask task;

    CreateEngineCallback(CreateEngineTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int code, Object... params) {
        StringBuilder msg = new StringBuilder();
        // Code 0 means success and params[0] is the loaded Engine; any other code carries an
        // ErrorCode.ErrorMsg in params[0], so whoever invokes this must follow that layout.
        if (code == 0) {
            // The service's assignment queue is emptied only on success, and before the listener
            // sees the new engine.
            task.service.assignmentQueue.clear();
            Engine engine = (Engine) params[0];
            task.listener.onCompletion(code, engine);
            // The line number is read from the current thread's stack at the service's
            // medStackIndex depth, so it depends on the call depth at which this callback runs.
            int lineNum = Thread.currentThread().getStackTrace()[task.service.medStackIndex]
                    .getLineNumber();
            msg.append(task.className).append('.').append(task.methodName).append('(')
                    .append(task.fileName).append(':').append(lineNum).append(')');
            msg.append(" load engine successed, engine pointer is ").append(engine.getPointer());
            Logger2.debug(null, msg.toString());
        } else {
            ErrorCode.ErrorMsg error = (ErrorCode.ErrorMsg) params[0];
            task.listener.onError(code, error);
            int lineNum = Thread.currentThread().getStackTrace()[task.service.medStackIndex]
                    .getLineNumber();
            msg.append(task.className).append('.').append(task.methodName).append('(')
                    .append(task.fileName).append(':').append(lineNum).append(')');
            msg.append(" load engine failed");
            Logger2.warn(null, msg.toString());
        }
    }
}
