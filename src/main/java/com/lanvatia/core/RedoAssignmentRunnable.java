/*
 * Queued assignment that repeats the last recording: run passes the new engine and the service's
 * last token id to the resources' redoRecording, and poll removes the finished assignment from the
 * service's queue.
 */
package com.lanvatia.core;

import android.content.Context;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.AssignmentRunnable;

class RedoAssignmentRunnable extends AssignmentRunnable {

    final CoreService service;
    final Context context;
    final Engine engine;
    final OnLaunchProcessListener listener;

    /**
     * Two engines are taken: oldEngine goes to the base class, while engine, the one stored here,
     * is the one run actually uses.
     */
    RedoAssignmentRunnable(CoreService service, Assignment assignment, Engine oldEngine,
                           Context context, Engine engine, OnLaunchProcessListener listener) {
        super(assignment, oldEngine);
        this.service = service;
        this.context = context;
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public void poll() {
        if (AIConfig.getInstance().isAndroidDebug()) {
            Log.d("CoreService", "finish redo assignment " + service.peekAssignment());
        }
        service.pollAssignment();
    }

    @Override
    public void run() {
        service.resources.redoRecording(context, engine, service.getLastTokenId(), listener);
    }

}
