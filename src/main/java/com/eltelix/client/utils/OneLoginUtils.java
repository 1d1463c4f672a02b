package com.eltelix.client.utils;

import android.app.Activity;

import com.eltelix.client.eventbus.OneLoginEvent;
import com.geetest.onelogin.OneLoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 一键登录：运营商预取号，结果以 OneLoginEvent 通知 OneLoginActivity
 * （0 关闭加载框；1 预取号失败，转手机号登录）
 */
public class OneLoginUtils {
    private static final int TIMEOUT = 5000;
    private final Activity activity;

    public OneLoginUtils(Activity activity) {
        this.activity = activity;
    }

    public void oneLoginInit() {
        OneLoginHelper.with().init(activity.getApplicationContext());
    }

    public void oneLoginPreGetToken() {
        OneLoginHelper.with().preGetToken(activity.getPackageName(), TIMEOUT, new OneLoginHelper.Listener() {
            @Override
            public void onResult(JSONObject result) {
                // The loading dialog is closed on every result, and this close is posted before
                // any failure event.
                EventBus.getDefault().post(new OneLoginEvent(0, ""));
                // Any status other than 200 is a failure, and msg is passed on as the reason. The
                // activity then switches to phone-number login.
                if (result.optInt("status") != 200) {
                    EventBus.getDefault().post(new OneLoginEvent(1, result.optString("msg")));
                }
            }
        });
    }

    public void closeAuthActivity() {
        OneLoginHelper.with().dismissAuthActivity();
    }

    public void oneLoginCancel() {
        OneLoginHelper.with().cancel();
    }
}
