package com.eltelix.client.ui.base;

import android.text.TextUtils;
import android.widget.Toast;

class BaseLibActivity$1 implements Runnable {
    String val$text;
    BaseLibActivity val$activity;

    @Override
    public void run() {
        if (!TextUtils.isEmpty(val$text)) {
            if (val$activity.toast == null) {
                val$activity.toast = Toast.makeText(val$activity, val$text, Toast.LENGTH_SHORT);
            }
            val$activity.toast.setText(val$text);
            val$activity.toast.show();
        }
    }
}
