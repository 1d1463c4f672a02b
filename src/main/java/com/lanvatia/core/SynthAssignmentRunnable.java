/*
 * Queued assignment that runs synthesis: run passes the context, engine, launch parameters,
 * listener and extension to the service's resources, and poll removes the finished assignment from
 * the service's queue. The engine is kept in this class rather than in the base, which receives
 * only the assignment. Each step logs a caller-style location built from the stored class, method
 * and file names.
 */
package com.lanvatia.core;

import android.content.Context;
import android.util.Log;

import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.AssignmentRunnable;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.param.LaunchExtension;
import com.lanvatia.cube.util.logger.Logger2;

class SynthAssignmentRunnable extends AssignmentRunnable {

    final CoreService service;
    final Context context;
    final Engine engine;
    final CoreLaunchParam param;
    final OnSyntheProcessListener listener;
    final LaunchExtension extension;
    final String className;
    final String methodName;
    final String fileName;

    SynthAssignmentRunnable(CoreService service, Assignment assignment, String className,
                            String methodName, String fileName, Context context, Engine engine,
                            CoreLaunchParam param, OnSyntheProcessListener listener,
                            LaunchExtension extension) {
        super(assignment);
        this.service = service;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.context = context;
        this.engine = engine;
        this.param = param;
        this.listener = listener;
        this.extension = extension;
    }

    @Override
    public void poll() {
        // Unlike in the replay and record runnables, these Android log calls are not gated on the
        // debug flag, so they are written in every run.
        Log.i("CoreService", "synth assignment runnable poll " + service.peekAssignment());
        // The line number is read at the service's medStackIndex depth, so it depends on where in
        // the call chain poll runs.
        int lineNum = Thread.currentThread().getStackTrace()[service.medStackIndex]
                .getLineNumber();
        StringBuilder msg = new StringBuilder();
        msg.append(className).append('.').append(methodName).append('(').append(fileName)
                .append(':').append(lineNum).append(')');
        msg.append("  syn assignment polled, assignment is ").append(getAssignment());
        Logger2.info(null, msg.toString());
        // pollAssignment comes last, after the log line that names the assignment being removed.
        service.pollAssignment();
    }

    @Override
    public void run() {
        Log.i("CoreService", "synth assignment runnable run");
        int lineNum = Thread.currentThread().getStackTrace()[service.medStackIndex]
                .getLineNumber();
        StringBuilder msg = new StringBuilder();
        msg.append(className).append('.').append(methodName).append('(').append(fileName)
                .append(':').append(lineNum).append(')');
        msg.append("  syn assignment runnable running, assignment is ").append(getAssignment());
        Logger2.debug(null, msg.toString());
        // Synthesis is started only after the log line is written, so the entry appears even when
        // synthesis fails.
        service.resources.startSynthesis(context, engine, param, listener, extension);
    }

}
