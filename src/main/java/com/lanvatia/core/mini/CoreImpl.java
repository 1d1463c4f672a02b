/*
 * Entry point for engine loading. load logs the calling frame's names, then chooses the online or
 * native loader from coreParam.isOnline(). It passes a CloudLoadCallback or NativeLoadCallback
 * bound to this instance, and that callback writes the created engine into this object's engine
 * field before handing it to the caller's callback. Each loader is created on first use and
 * cached.
 */
package com.lanvatia.core.mini;

import android.content.Context;

import com.lanvatia.core.Engine;
import com.lanvatia.cube.param.CoreParam;
import com.lanvatia.cube.util.logger.Logger2;

public class CoreImpl implements Core {

    private static final int SUCCESS = 0;

    /**
     * Stack depth used by every log call in this package to name the reported frame; subclasses
     * and both callbacks read this same value.
     */
    protected int medStackIndex = 2;

    protected String TAG;


    protected Boolean isOnline;

    /**
     * Made volatile so an engine stored by a load callback is seen by other threads that read this
     * field.
     */
    volatile Engine engine;

    private CoreClouds mCoreClouds;

    private CoreNative mCoreNative;


    public CoreClouds getCoreClouds() {
        // Created on the first call and reused afterwards.
        return mCoreClouds != null ? mCoreClouds : (mCoreClouds = new CoreClouds());
    }

    public CoreNative getCoreNative() {
        return mCoreNative != null ? mCoreNative : (mCoreNative = new CoreNative());
    }

    public CoreImpl() {
        super();
        TAG = this.getClass().getSimpleName();
    }


    @Override
    public void load(Context context, CoreParam coreParam, Callback callback) {
        int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
        String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
        String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
        String methodName = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();

        Logger2.trace(null, className + "." + methodName
                + "(" + fileName + ":" + lineNumber + ")" + " " + methodName + " invokes.");

        // isOnline on the CoreParam decides the path; the isOnline field of this object plays no
        // part here.
        if (coreParam.isOnline()) {
            //选择在线
            getCoreClouds().load(context, coreParam, callback,
                    new CloudLoadCallback(this, callback, className, methodName, fileName));
            // Both loaders call their callback before returning, so this "loading" message is
            // logged after the success or failure message.
            lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            Logger2.debug(null, className + "." + methodName
                    + "(" + fileName + ":" + lineNumber + ")"
                    + " cloud engine loading.");
        } else {
            //选择本地
            getCoreNative().load(context, coreParam, callback, new NativeLoadCallback(this, callback));
            lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            Logger2.debug(null, className + "." + methodName
                    + "(" + fileName + ":" + lineNumber + ")"
                    + " native engine loading.");
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

}
