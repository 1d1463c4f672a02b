package com.eltelix.client.ui.base;

import android.widget.Toast;

class BaseLibActivity$2 implements Runnable {
    int val$messageResId;
    BaseLibActivity val$activity;

    @Override
    public void run() {
        if (val$activity.toast == null) {
            val$activity.toast = Toast.makeText(val$activity, val$messageResId,
                    Toast.LENGTH_SHORT);
        }
        val$activity.toast.setText(val$messageResId);
        val$activity.toast.show();
    }
}
