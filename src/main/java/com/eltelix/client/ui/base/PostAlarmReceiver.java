/*
 * Handles a scheduled broadcast by posting a local notification that reminds the user their daily
 * study time is running low and invites them to open the app.
 */
package com.eltelix.client.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.eltelix.client.utils.NotificationUtils;

public class PostAlarmReceiver extends BroadcastReceiver {

    private String logTag = "PostAlarmReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.i(logTag, "onReceive: 2333");
        // A new NotificationUtils is built from the receiver's context on every broadcast, and no
        // state is kept between broadcasts.
        NotificationUtils notificationUtils = new NotificationUtils(context);
        notificationUtils.sendNotification("你今天的学习时间余额已不足30%，还不快来充电！","打开羊驼雅思专业版APP开始学习吧");
        context.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
    }
}
