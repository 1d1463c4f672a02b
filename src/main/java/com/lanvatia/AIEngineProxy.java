/*
 * Wraps the AIEngine instance held in a static field behind static methods that take an Engine and
 * pass its native pointer to the matching aiengine_ call. aiengineNew creates the native object
 * from a JSON config and wraps the returned pointer together with the online, VAD and core-type
 * flags. Later start, feed, stop, redo, cancel, log and delete calls read the pointer back from
 * that Engine. Clone and the serialization hooks throw.
 */
package com.lanvatia;

import android.content.Context;

import com.lanvatia.core.CoreType;
import com.lanvatia.core.Engine;

import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 引擎调用代理层
 */
public final class AIEngineProxy {
    // 获取版本信息
    public static int AIENGINE_OPT_GET_VERSION = 1;
    // 获取module
    public static int AIENGINE_OPT_GET_MODULES = 2;
    // 获取流量
    public static int AIENGINE_OPT_GET_TRAFFIC = 3;
    /**
     * Together with AIENGINE_OPT_GET_TRAFFIC, the only option that aiengineOpt sends with an
     * engine pointer.
     */
    public static int AIENGINE_OPT_SET_WIFI_STATUS = 4;
    //json消息
    public static int AIENGINE_MESSAGE_TYPE_JSON = 1;
    //二进制消息
    public static int AIENGINE_MESSAGE_TYPE_BIN = 2;

    /**
     * Obtained once when the class is initialized and shared by every static method.
     */
    private static AIEngine _cfly = AIEngine.getInstance();

    /**
     * 获取驱动对象
     *
     * @param cfg_json
     * @param context
     * @param isOnline 是否在线模式
     * @param vadLoaded 是否加载了vad
     * @param coreTypes
     * @return engine
     */
    public static Engine aiengineNew(String cfg_json,
                                     Context context, boolean isOnline, boolean vadLoaded,
                                     CoreType[] coreTypes) {
        // 1-生成engine
        long obj = _cfly.aiengine_new(cfg_json, context);
        // 2-生成传递对象
        Engine engine = new Engine(obj, isOnline, vadLoaded, coreTypes);
        // The pointer is wrapped as returned, and Engine.isValid reports whether it is non-zero;
        // the new Engine starts with its running flag false.
        return engine;
    }

    /**
     * Returns 0 for a null engine without making a native call. A running engine is stopped first,
     * and the result of that stop is dropped in favour of the delete result. Engine.destory treats
     * 0 as success and then clears its pointer.
     */
    public static int aiengineDelete(Engine engine) {
        if (engine == null) return 0;
        if ( engine.isRunning() ){
            _cfly.aiengine_stop( engine.getPointer() );
        }
        return _cfly.aiengine_delete(engine.getPointer());
    }

    public static int aiengineStart(Engine engine, String params, byte[] user_data,
                                    AIEngine.aiengine_callback recv_callback,Object usrData) {
        // Passes the callback and user data through unchanged; callbacks such as MessageCallback
        // or SyntheCallback receive the engine's messages.
        return _cfly.aiengine_start(engine.getPointer(), params, user_data,
                recv_callback, usrData);
    }

    public static int aiengineFeed(Engine engine, byte[] udata, int size) {
        return _cfly.aiengine_feed(engine.getPointer(), udata, size);
    }

    public static int aiengineStop(Engine engine) {
        return _cfly.aiengine_stop(engine.getPointer());
    }

    public static int aiengineRedo(Engine engine, byte[] uData, AIEngine.aiengine_callback callback, Object recv_usrdata) {
        return _cfly.aiengine_redo(engine.getPointer(), uData, callback, recv_usrdata);
    }

    public static int aiengineCancel(Engine engine) {
        return _cfly.aiengine_cancel(engine.getPointer());
    }

    /**
     * Sends the engine's pointer only for the traffic option (3) or the Wi-Fi status option (4),
     * and only when the engine is non-null with a non-zero pointer. Every other case, such as
     * option 1 for the version, passes 0 as the pointer, so no engine is needed.
     */
    public static int aiengineOpt(Engine engine, int coption, byte[] coptval,
                                  int len) {
        if((AIENGINE_OPT_GET_TRAFFIC == coption || AIENGINE_OPT_SET_WIFI_STATUS == coption) && engine != null && engine.isValid())
            return _cfly.aiengine_opt(engine.getPointer(), coption, coptval, len);

        return _cfly.aiengine_opt(0, coption, coptval, len);
    }

    public static int aiengineGetDeviceId(byte[] deviceid, Object context_) {
        return _cfly.aiengine_get_device_id(deviceid, context_);
    }

    public static int aiengineLog(Engine engine, String message) {
        return _cfly.aiengine_log(engine.getPointer(), message);
    }

    /**
     * 函数功能:测试工具。
     *
     * @return int
     */
    public static int test() {
        return _cfly.test();
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    private final void writeObject(ObjectOutputStream out) throws NotSerializableException {
        throw new NotSerializableException("This object cannot be serialized");
    }

    private final void readObject(ObjectInputStream in) throws NotSerializableException {
        throw new NotSerializableException("This object cannot be deserialized");
    }

}
