package com.eltelix.client.ui.base;

import android.widget.Toast;

/**
 * The activity keeps one Toast. It is created on the first run, and later runs only change its
 * text and show it again.
 */
class BaseLibActivityToastResTask implements Runnable {
    int messageResId;
    BaseLibActivity activity;

    @Override
    public void run() {
        if (activity.toast == null) {
            activity.toast = Toast.makeText(activity, messageResId,
                    Toast.LENGTH_SHORT);
        }
        activity.toast.setText(messageResId);
        activity.toast.show();
    }
}
