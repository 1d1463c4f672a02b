/*
 * Handles the reply to a string request for the clock-in guide. It parses the body as BaseData,
 * toasts any message other than "success", and then opens a web page for the type in ftypeId. The
 * caller must set fragment and ftypeId before the reply arrives.
 */
package com.eltelix.client.ui.activity.main;

import android.os.Bundle;

import com.eltelix.client.AppContext;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity1;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class NewHomeClockGuideCallback extends StringCallback {
    NewHomeFragment fragment;
    long ftypeId;

    @Override
    public void onSuccess(Response<String> response) {
        BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
        // A failed reply only adds a toast, because the page below still opens either way.
        if (!"success".equals(baseData.getMsg())) {
            fragment.showToast(baseData.getMsg());
        }
        Bundle bundle = new Bundle();
        // The debug flag picks the development host. The query string is otherwise the same.
        if (AppContext.isDebug) {
            bundle.putString("url", "http://dev.study.example/appPageIelts/ieltsClock/ieltsClock.html?ftypeId=" + ftypeId + "&goclick=1");
        } else {
            bundle.putString("url", "http://study.example/appPageIelts/ieltsClock/ieltsClock.html?ftypeId=" + ftypeId + "&goclick=1");
        }
        bundle.putString("title", "打卡指导");
        fragment.openActivity(PlayVideoWebActivity1.class, bundle);
    }
}
