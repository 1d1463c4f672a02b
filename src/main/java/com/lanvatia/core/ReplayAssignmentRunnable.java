/*
 * Queued assignment that plays back a file and needs no engine, so it uses the single-argument
 * base constructor. run hands the file and listener to the service's resources for replay, and
 * poll removes the finished assignment from the service's queue. Both steps log a caller-style
 * location built from the stored class, method and file names. They also echo to the Android log
 * when debug is on.
 */
package com.lanvatia.core;

import android.content.Context;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.AssignmentRunnable;
import com.lanvatia.cube.util.logger.Logger2;
import com.lanvatia.media.OnReplayListener;

import java.io.File;

class ReplayAssignmentRunnable extends AssignmentRunnable {

    final CoreService service;
    final Context context;
    final File file;
    final OnReplayListener listener;
    final String className;
    final String methodName;
    final String fileName;

    ReplayAssignmentRunnable(CoreService service, Assignment assignment, String className,
                             String methodName, String fileName, Context context, File file,
                             OnReplayListener listener) {
        super(assignment);
        this.service = service;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.context = context;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void poll() {
        // Android log output depends on the debug flag, while Logger2 gets the message regardless.
        if (AIConfig.getInstance().isAndroidDebug()) {
            Log.i("CoreService", "replay assignment runnable poll " + service.peekAssignment());
        }
        // The line number is taken from the stack at the service's medStackIndex, so it reflects
        // how deep poll was called.
        int lineNum = Thread.currentThread().getStackTrace()[service.medStackIndex]
                .getLineNumber();
        StringBuilder msg = new StringBuilder();
        msg.append(className).append('.').append(methodName).append('(').append(fileName)
                .append(':').append(lineNum).append(')');
        msg.append(" replay assignment polled, assignment is ").append(getAssignment());
        // Logged before pollAssignment, while the assignment named in the message is still queued.
        Logger2.info(null, msg.toString());
        service.pollAssignment();
    }

    @Override
    public void run() {
        if (AIConfig.getInstance().isAndroidDebug()) {
            Log.i("CoreService", "replay assignment runnable run");
        }
        // Same stack-depth lookup as in poll; the log line is written before replay starts, so it
        // appears even if replay fails.
        int lineNum = Thread.currentThread().getStackTrace()[service.medStackIndex]
                .getLineNumber();
        StringBuilder msg = new StringBuilder();
        msg.append(className).append('.').append(methodName).append('(').append(fileName)
                .append(':').append(lineNum).append(')');
        msg.append(" replay assignment runnable runing, assignment is ").append(getAssignment());
        Logger2.debug(null, msg.toString());
        service.resources.replay(context, file, listener);
    }

}
