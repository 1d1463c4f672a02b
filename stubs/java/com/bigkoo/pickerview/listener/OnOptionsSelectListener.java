// Stands in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (Android-PickerView):
// the options picked when the submit button is pressed (one to four wheels, or five).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void a(int options1, int options2, int options3, int options4, View v);

    void a(int options1, int options2, int options3, int options4, int options5, View v);
}
