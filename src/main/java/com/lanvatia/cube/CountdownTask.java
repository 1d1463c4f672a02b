/*
 * Timer task that ends an Assignment when its countdown elapses. Assignment.prepare() creates it,
 * countdown() schedules it, and run() executes on the Timer's thread, logs the expiry and calls
 * finish().
 */
package com.lanvatia.cube;

import android.util.Log;

import com.lanvatia.cube.util.logger.Logger2;

import java.util.TimerTask;

/**
 * 倒计时计时器任务，计时到期时销毁相应的任务
 */
class CountdownTask extends TimerTask
{
    final Assignment assignment;

    /**
     * 构造函数
     * 
     * @param assignment 相应的任务
     */
    CountdownTask(final Assignment assignment)
    {
        this.assignment = assignment;
    }

    /**
     * 计时到期<br>
     * 销毁任务对象
     */
    @Override
    public void run()
    {

        Log.e("Assignment", "assignment countdown at " + System.currentTimeMillis());
        // Uses the assignment's medStackIndex to choose the frame for the log location.
        int line = Thread.currentThread().getStackTrace()[assignment.medStackIndex].getLineNumber();
        String className = Thread.currentThread().getStackTrace()[assignment.medStackIndex].getClassName();
        String fileName = Thread.currentThread().getStackTrace()[assignment.medStackIndex].getFileName();
        String methodName = className + "." + Thread.currentThread().getStackTrace()[assignment.medStackIndex].getMethodName();
        String lineString = "(" + fileName + ":" + line + ")";

        String message =  methodName + lineString + " assignment's timer overflow, assignment is "
                + '\"' + assignment + '\"';
        Logger2.info(null, message);

        // isCounting is cleared first, so finish() skips its timer.cancel() branch.
        this.assignment.isCounting = false;
        this.assignment.finish();

    }

}
