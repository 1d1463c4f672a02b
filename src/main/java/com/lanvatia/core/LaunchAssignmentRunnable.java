/*
 * Queued assignment that starts a recording on a given engine. run asks the service's resources to
 * record with the launch parameters, listener, the service's recorder and the extension, then
 * keeps the assignment's record file on the service for later replay. poll is the completion hook
 * and removes the finished assignment from the service's queue. Both steps write a debug log line
 * with a caller-style location built from the stored class, method and file names.
 */
package com.lanvatia.core;

import android.content.Context;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.AssignmentRunnable;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.param.LaunchExtension;
import com.lanvatia.cube.util.logger.Logger2;

class LaunchAssignmentRunnable extends AssignmentRunnable {

    final CoreService service;
    final Context context;
    final CoreLaunchParam param;
    final OnLaunchProcessListener listener;
    final LaunchExtension extension;
    final String className;
    final String methodName;
    final String fileName;

    LaunchAssignmentRunnable(CoreService service, Assignment assignment, Engine engine,
                             String className, String methodName, String fileName,
                             Context context, CoreLaunchParam param,
                             OnLaunchProcessListener listener, LaunchExtension extension) {
        // The engine goes to the base class and is read back through getEngine in run, unlike the
        // synth and redo runnables, which keep it in their own field.
        super(assignment, engine);
        this.service = service;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.context = context;
        this.param = param;
        this.listener = listener;
        this.extension = extension;
    }

    @Override
    public void poll() {
        if (AIConfig.getInstance().isAndroidDebug()) {
            // peekAssignment is logged before pollAssignment, so the message names the assignment
            // about to be removed.
            Log.d("CoreService", "finish assignment " + service.peekAssignment());
        }
        service.pollAssignment();
        // The line number comes from the stack at the service's medStackIndex, so it varies with
        // the depth at which poll is called.
        int lineNum = Thread.currentThread().getStackTrace()[service.medStackIndex]
                .getLineNumber();
        StringBuilder msg = new StringBuilder();
        msg.append(className).append('.').append(methodName).append('(').append(fileName)
                .append(':').append(lineNum).append(')');
        msg.append(" record assignment polled, assignment is ").append(getAssignment());
        Logger2.debug(null, msg.toString());
    }

    @Override
    public void run() {
        int lineNum = Thread.currentThread().getStackTrace()[service.medStackIndex]
                .getLineNumber();
        StringBuilder msg = new StringBuilder();
        msg.append(className).append('.').append(methodName).append('(').append(fileName)
                .append(':').append(lineNum).append(')');
        msg.append(" record assignment runnable runing, assignment is ").append(getAssignment());
        Logger2.debug(null, msg.toString());
        service.resources.startRecording(context, getEngine(), param, listener, service.recorder,
                extension);
        // replayFile changes only when there is an assignment with a record file; otherwise the
        // previous value stays and a later replay uses the older recording.
        if (getAssignment() != null) {
            RecordFile recordFile = getAssignment().getRecordFile();
            if (recordFile != null) {
                service.replayFile = recordFile.getRecordFile();
            }
        }
    }

}
