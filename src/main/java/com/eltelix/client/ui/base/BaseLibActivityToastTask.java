package com.eltelix.client.ui.base;

import android.text.TextUtils;
import android.widget.Toast;

class BaseLibActivityToastTask implements Runnable {
    String text;
    BaseLibActivity activity;

    @Override
    public void run() {
        // Null or empty text shows nothing and leaves the shared toast untouched.
        if (!TextUtils.isEmpty(text)) {
            if (activity.toast == null) {
                activity.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
            }
            activity.toast.setText(text);
            activity.toast.show();
        }
    }
}
