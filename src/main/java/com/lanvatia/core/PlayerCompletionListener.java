/*
 * Media player completion listener that writes a debug log line and then calls finish2 on its
 * assignment. The class, method and file names are captured when the listener is created. The line
 * number is read from the stack trace at the owner's stackDepth, on the thread that delivers the
 * completion.
 */
package com.lanvatia.core;

import android.media.MediaPlayer;

import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.util.logger.Logger2;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final String className;
    final String methodName;
    final String fileName;
    final Assignment assignment;
    final CoreExecutor owner;

    PlayerCompletionListener(CoreExecutor owner, String className, String methodName, String fileName, Assignment assignment) {
        this.owner = owner;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.assignment = assignment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        int lineIndex = Thread.currentThread().getStackTrace()[owner.stackDepth].getLineNumber();
        String methodName = this.className + "." + this.methodName;
        String methodOwner = "(" + this.fileName + ":" + lineIndex + ")";
        String logMsg = " media player complete.";
        Logger2.debug(null, methodName + methodOwner + logMsg);
        // Called without a null check, so the listener must be built with a non-null assignment.
        this.assignment.finish2();
    }
}
