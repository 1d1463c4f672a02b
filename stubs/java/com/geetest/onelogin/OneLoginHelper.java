// Stands in for the entry point of the geetest OneLogin SDK (one-click sign-in through the mobile
// carrier), a sign-in service that can't be had here: every request is answered "unavailable on
// this device", so the app falls back to its own SMS login.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    public interface Listener {
        void onResult(JSONObject result);
    }

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context) {
        return this;
    }

    /** Asks the carrier for a pre-token; the answer comes on the main thread. */
    public void preGetToken(String appId, int timeout, final Listener listener) {
        final JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("msg", "本机暂不支持一键登录，请使用手机号登录");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    public void dismissAuthActivity() {
    }

    public void cancel() {
    }
}
