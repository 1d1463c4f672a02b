// Stands in for the builder of the up-to-four-wheel options picker of Android-PickerView
// (OptionsPickerBuilder1 in this app): a() builds it, reporting to the listener.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView1;

public class OptionsPickerBuilder1 {
    private final PickerOptions options;

    public OptionsPickerBuilder1(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerView1 a() {
        return new OptionsPickerView1(options);
    }
}
