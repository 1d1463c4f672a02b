// Stands in for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView): the date picked.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void a(Date date, View v);
}
