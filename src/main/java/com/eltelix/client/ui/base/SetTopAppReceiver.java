/*
 * Brings the app back to the front when the broadcast fires. If SystemHelper reports that the
 * app's package is no longer running, it cold-starts the app through InitActivity instead.
 */
package com.eltelix.client.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eltelix.client.ui.activity.init.InitActivity;
import com.eltelix.client.utils.SystemHelper;

public class SetTopAppReceiver extends BroadcastReceiver {

    private String logTag = "SetTopAppReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        if(SystemHelper.appIsExist(context,context.getPackageName())){
            SystemHelper.setTopApp(context);
        } else {
            //app已经被杀死
            intent.setClass(context, InitActivity.class);
            // Required because a receiver context is not an activity, and starting an activity
            // from it without a new task fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
