/*
 * Loads an online engine. Its three-argument load always throws, so it is reached only through the
 * four-argument overload that CoreImpl.load calls with a CloudLoadCallback. That overload reads
 * the creation config text and VAD flag from the CoreParam. It reports code 960010 when the text
 * is null or empty, and otherwise passes the engine from AIEngineProxy.aiengineNew to the cloud
 * callback before returning.
 */
package com.lanvatia.core.mini;

import android.content.Context;

import com.lanvatia.AIEngineProxy;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreParam;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.Logger2;

public final class CoreClouds extends CoreImpl {

    public CoreClouds() {
        // Marks this loader as the online variant; CoreNative sets false.
        super.isOnline = true;
    }

    @Override
    public void load(Context context, CoreParam coreParam, Callback callback) {
        throw new RuntimeException("Initialize a cloud engine in CoreService.");
    }

    /**
     * 加载引擎
     * @param context Context对象
     * @param coreParam 引擎参数
     * @param callback Core回掉
     * @param cloudLoadCallback 在线引擎加载回掉
     */
    protected void load(Context context, CoreParam coreParam, Callback callback, Callback cloudLoadCallback) {
        // The stack is captured once, and the frame at medStackIndex (2, inherited from CoreImpl)
        // supplies the class, file and method names that label every log line in this method.
        StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
        int lineNumber = stackTraces[super.medStackIndex].getLineNumber();
        String className = stackTraces[super.medStackIndex].getClassName();
        String fileName = stackTraces[super.medStackIndex].getFileName();
        String methodName = stackTraces[super.medStackIndex].getMethodName();
        Logger2.trace(null, className + "." + methodName
                + "(" + fileName + ":" + lineNumber + ")" + " " + methodName + " invokes.");

        String cfgText = null;
        boolean vadEnable = false;
        // If getCoreCreateParams throws, cfgText stays null, so the check below reports the
        // failure through the callback instead of letting the exception escape.
        try {
            cfgText = coreParam.getCoreCreateParams();
            vadEnable = ((CoreCreateParam) coreParam).isVadEnable();
        } catch (Exception e) {
            lineNumber = Thread.currentThread().getStackTrace()[super.medStackIndex].getLineNumber();
            Logger2.warn(e, className + "." + methodName + "(" + fileName + ":" + lineNumber + ")"
                    + " load cloud engine json cfg text error.");
        }

        if (cfgText == null || "".equals(cfgText)) {
            lineNumber = Thread.currentThread().getStackTrace()[super.medStackIndex].getLineNumber();
            Logger2.info(null, className + "." + methodName + "(" + fileName + ":" + lineNumber + ")"
                    + " load cloud engine json cfg text null.");
            // The error goes to the cloud callback, which forwards it to the caller and logs the
            // failure.
            cloudLoadCallback.onResult(960010, ErrorCode.getErrorMsg(960010, 2));
            return;
        }

        // Passing true selects the online engine. Both the VAD flag and the supported core types
        // come from the same CoreCreateParam.
        cloudLoadCallback.onResult(0, AIEngineProxy.aiengineNew(cfgText, context, true, vadEnable, ((CoreCreateParam) coreParam).getSupportCoreTypes()));
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
