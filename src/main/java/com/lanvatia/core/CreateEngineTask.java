/*
 * Starts an engine load on the service's core with the given context and creation parameters; the
 * result arrives through a CreateEngineCallback, which reads this task's listener, service and
 * name fields.
 */
package com.lanvatia.core;

import android.content.Context;

import com.lanvatia.cube.param.CoreCreateParam;

class CreateEngineTask implements Runnable {

    final CoreService service;
    final Context context;
    final CoreCreateParam param;
    final OnCreateProcessListener listener;
    /**
     * The class, method and file names are used only in the callback's log message, to describe
     * where the load was requested.
     */
    final String className;
    final String methodName;
    final String fileName;

    CreateEngineTask(CoreService service, Context context, CoreCreateParam param,
                     OnCreateProcessListener listener, String className, String methodName,
                     String fileName) {
        this.service = service;
        this.context = context;
        this.param = param;
        this.listener = listener;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        service.core.load(context, param, new CreateEngineCallback(this));
    }

}
