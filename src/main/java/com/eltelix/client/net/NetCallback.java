/*
 * Wraps an OkGo callback so that a response is converted, checked against the server's code and
 * msg envelope, and then passed to subclass hooks only while the owning Activity or Fragment can
 * still be reached. convertResponse runs first: it returns the raw body when the type argument is
 * String, and otherwise parses the envelope, throws SqException for an error code, and
 * deserializes the body with Gson. OkGo then calls onSuccess, which forwards to onCallResponse, or
 * onError, which reduces the failure to a code and message for dealError; onFinish calls onAfter
 * at the end. Weak references let the screen be collected, and each step checks them again.
 */
package com.eltelix.client.net;

import android.text.TextUtils;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.eltelix.client.entity.DataErrorMes;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public abstract class NetCallback<T> extends AbsCallback<T> {
    private static final String TAG = "NetCallback";
    /**
     * Exactly one of isAct, isFra and isNotActOrFra is set, by whichever constructor ran. The
     * other flags keep their false default, and the weak reference that isn't used stays null.
     */
    private boolean isAct, isFra;
    private boolean isNotActOrFra = false;//没有界面
    protected String mErrMes = "解释数据错误";
    private WeakReference<BaseCompatActivity> mActivityWeakReference;
    private WeakReference<BaseCompatFragment> mFragmentWeakReference;

    private StringConvert convert;

    public NetCallback(BaseCompatActivity activity) {
        this.isAct = true;
        this.mActivityWeakReference = new WeakReference(activity);
        this.convert = new StringConvert();
    }

    public NetCallback(BaseCompatFragment fragment) {
        this.isFra = true;
        this.mFragmentWeakReference = new WeakReference(fragment);
        this.convert = new StringConvert();
    }

    /**
     * For callbacks with no screen: judgeActStatus then always passes, and results go straight to
     * the abstract hooks.
     */
    public NetCallback(boolean isNotActOrFra) {
        this.isNotActOrFra = true;
        this.convert = new StringConvert();
    }

    public void setErrMes(String mErrMes) {
        this.mErrMes = mErrMes;
    }


    @Override
    public T convertResponse(Response response) throws IOException, SqException {
        // Skips parsing entirely when the owning screen has been collected.
        if (!judgeActStatus()) return null;
        // Reads T from the direct superclass's type argument, so the callback must be a subclass
        // that names T directly. For example, a type argument such as List<Foo> is a
        // ParameterizedType, not a Class, so the cast on the next line throws.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Class responseClass = (Class) type;
        if (responseClass == String.class) {
            return (T) convert.convertResponse(response);
        }

        // The body is read once into a string, then parsed twice: first as the envelope and then
        // as T.
        String result = convert.convertResponse(response);
        DataErrorMes errorMes = parseResponseHandler(result);

        // A body that does not parse as the envelope gives null from parseResponseHandler and
        // becomes error -108.
        if (errorMes == null) {
            throw new SqException(-108, "解释数据错误");
        }
        // Worked cases: code 0 with any msg passes; code 5 with msg "success" passes; code 5 with
        // msg "bad" throws SqException(5, "bad"); code -1 with a non-empty msg throws with code
        // -1. Code -1 with an empty msg, or any code with a null msg, falls through to normal
        // parsing.
        if (errorMes.getCode() != -1 && errorMes.getMsg() != null) {
            if (errorMes.getCode() != 0 && !errorMes.getMsg().equals("success")) {
                throw new SqException(errorMes.getCode(), errorMes.getMsg());
            }
        } else if (errorMes.getCode() == -1 && !TextUtils.isEmpty(errorMes.getMsg())) {
            throw new SqException(-1, errorMes.getMsg());
        }
        try {
            // A Gson failure is reported with mErrMes, so setErrMes changes only this message, not
            // the envelope-level -108 text above.
            return (T) GsonUtil.getGson().fromJson(result, responseClass);
        } catch (Exception e) {
            throw new SqException(-108, mErrMes);
        }
    }


    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        // Code -1 together with a null message is treated as no network and replaced by a fixed
        // connection-failure message.
        if (response.code() == -1 && response.message() == null) {//无网络
            dealError(response.code(), "网络连接失败，请稍后重试", response.getRawCall(), (Exception) response.getException());
        } else {
            // An SqException carries the server's code and message from convertResponse, so those
            // reach dealError in place of the HTTP status.
            if (response.getException() instanceof SqException) {
                SqException e = (SqException) response.getException();
                dealError(e.getErrorCode(), e.getErrorMessage(), response.getRawCall(), e);
            } else {
                dealError(response.code(), response.message(), response.getRawCall(), (Exception) response.getException());
            }
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        onCallResponse(response.body());
    }

    @Override
    public void onFinish() {
        super.onFinish();
        try {
            // onAfter runs only if the owning screen can still be reached. Any exception from it
            // is logged as a warning and not propagated.
            if (judgeActStatus()) {
                if (isAct) {
                    BaseCompatActivity a = mActivityWeakReference.get();
                    if (a != null) onAfter();
                } else if (isFra) {
                    BaseCompatFragment f = mFragmentWeakReference.get();
                    if (f != null) onAfter();
                } else {
                    onAfter();
                }
            }
        } catch (Exception e) {
            Logger.w(e.getMessage() + "");
        }
    }

    /**
     * Gives the screen the first chance to handle the error through doNetError; the subclass's
     * onCallError runs only when that returns false. When the screen is gone, neither runs, and
     * any exception is logged.
     */
    public void dealError(int errCode, String msg, Call call, Exception e) {
        try {
            if (judgeActStatus()) {
                if (isAct) {
                    BaseCompatActivity a = mActivityWeakReference.get();
                    if (a != null) {
                        boolean flag = a.doNetError(errCode, msg);
                        if (!flag) {

                            onCallError(errCode, msg, call, e);
                        } else {
                            Logger.t(TAG).i("Act=" + a.getClass().getSimpleName() + "\tdoNetError" + "\turl=" + call.request().url());
                        }
                    }
                } else if (isFra) {
                    BaseCompatFragment f = mFragmentWeakReference.get();
                    if (f != null) {
                        boolean flag = f.doNetError(errCode, msg);
                        if (!flag) {
                            onCallError(errCode, msg, call, e);
                        } else {
                            Logger.t(TAG).i("Fra=" + f.getClass().getSimpleName() + "\tdoNetError" + "\turl=" + call.request().url());
                        }
                    }
                } else {
                    onCallError(errCode, msg, call, e);
                }
            }
        } catch (Exception e1) {
            Logger.w(e1.getMessage() + "");
        }
    }

    /**
     * 判断界面是否存在
     */
    private boolean judgeActStatus() {
        // Always true with no screen; otherwise true only while the weak reference still holds its
        // Activity or Fragment.
        if (isNotActOrFra) {
            return true;
        } else {
            if (isAct) {
                BaseCompatActivity a = mActivityWeakReference.get();
                return a != null;
            } else {
                BaseCompatFragment f = mFragmentWeakReference.get();
                return f != null;
            }
        }
    }

    /**
     * 解释数据之前，获取code值
     */
    public DataErrorMes parseResponseHandler(String result) {
        // Returns null instead of throwing when the body does not parse, which convertResponse
        // turns into error -108.
        DataErrorMes data = null;
        try {
            data = GsonUtil.fromJson(result, DataErrorMes.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 请求结束后调用
     */
    protected abstract void onAfter();

    /**
     * 消息解释成功后回调
     */
    protected abstract void onCallResponse(T result);


    /**
     * 真假数据错误时回调
     */
    protected abstract void onCallError(int errCode, String mes, Call call, Exception e);

    /**
     * Null unless the callback was built with a Fragment.
     */
    public WeakReference<BaseCompatFragment> getFragmentWeakReference() {
        return mFragmentWeakReference;
    }

    /**
     * Null unless the callback was built with an Activity.
     */
    public WeakReference<BaseCompatActivity> getActivityWeakReference() {
        return mActivityWeakReference;
    }
}
