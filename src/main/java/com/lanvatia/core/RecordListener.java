/*
 * Passes recorder events on to the engine and the launch listener. Each audio chunk is fed to the
 * engine and volume updates go to the listener. Errors are logged and passed on. The end of a
 * record file starts a RecordEndTask on a new thread, so stopRecording runs off the recorder's
 * callback thread.
 */
package com.lanvatia.core;

import android.util.Log;

import com.lanvatia.AIEngineProxy;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.Logger2;
import com.lanvatia.media.OnRecordListener;

/**
 * 录音事件监听：把录音数据喂给引擎，录音文件结束时在新线程中停止录音
 */
class RecordListener implements OnRecordListener {
    final CoreExecutor owner;
    final OnLaunchProcessListener listener;
    final String className;
    final String methodName;
    final String fileName;
    final Engine engine;

    RecordListener(CoreExecutor owner, String className, String methodName, String fileName, OnLaunchProcessListener listener, Engine engine) {
        this.owner = owner;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.listener = listener;
        this.engine = engine;
    }

    @Override
    public void onError(int code, ErrorCode.ErrorMsg errMsg) {

        int lineIndex = Thread.currentThread().getStackTrace()[this.owner.stackDepth].getLineNumber();
        String methodName = this.className + "." + this.methodName;
        String methodOwner = "(" + this.fileName + ":" + lineIndex + ")";
        String logMsg = " record assignment recorder error, " + errMsg.getDescription();
        Logger2.warn( null, methodName + methodOwner + logMsg );

        // Only codes 923010 and 923011 mark recording finished on the owner, which makes
        // GatedMessageCallback stop forwarding messages; other codes reach only the log and the
        // listener.
        switch( code ){
            case 923010:
            case 923011:
                this.owner.recordFinished = true;
                break;
        }

        if( this.listener != null){
            this.listener.onError(code, errMsg);
        }
    }


    @Override
    public void onRealTimeVolume(double dbm) {
        // Unlike onError, this has no null check, so volume updates need a non-null listener.
        this.listener.onRealTimeVolume(dbm);
    }

    @Override
    public void callback(byte[] data, int offset, int len) {
        // The result of the feed is only logged under the "sdk2_record" tag.
        int ret = AIEngineProxy.aiengineFeed(this.engine, data, len);
        Log.d("sdk2_record", "recorder callback, engine feed " + ret);

    }

    @Override
    public void onRecordFileEnd() {
        new Thread(new RecordEndTask(this)).start();
    }
}
