/*
 * Defers activation to another thread: run passes the stored context and callback to the service's
 * resources object, which does the activation and reports through the callback.
 */
package com.lanvatia.core;

import android.content.Context;

class ActivationRunnable implements Runnable {

    final CoreService service;
    final Context context;
    final ActivationCallback callback;

    ActivationRunnable(CoreService service, Context context, ActivationCallback callback) {
        this.service = service;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        service.resources.activate(context, callback);
    }

}
