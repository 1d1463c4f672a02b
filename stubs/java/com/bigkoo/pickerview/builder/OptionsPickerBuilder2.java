// Stands in for the builder of the one-wheel options picker of Android-PickerView
// (OptionsPickerBuilder2 in this app): texts, colours and sizes of the bar; a() builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView2;

public class OptionsPickerBuilder2 {
    private final PickerOptions options;

    public OptionsPickerBuilder2(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    /** Submit button text. */
    public OptionsPickerBuilder2 a(String text) {
        options.submitText = text;
        return this;
    }

    /** Cancel button text. */
    public OptionsPickerBuilder2 b(String text) {
        options.cancelText = text;
        return this;
    }

    /** Title text. */
    public OptionsPickerBuilder2 c(String text) {
        options.titleText = text;
        return this;
    }

    /** Submit button colour. */
    public OptionsPickerBuilder2 a(int color) {
        options.submitColor = color;
        return this;
    }

    /** Cancel button colour. */
    public OptionsPickerBuilder2 b(int color) {
        options.cancelColor = color;
        return this;
    }

    /** Background colour. */
    public OptionsPickerBuilder2 c(int color) {
        options.backgroundColor = color;
        return this;
    }

    /** Title colour. */
    public OptionsPickerBuilder2 d(int color) {
        options.titleColor = color;
        return this;
    }

    /** Button text size in sp. */
    public OptionsPickerBuilder2 e(int size) {
        options.buttonSize = size;
        return this;
    }

    /** Title text size in sp. */
    public OptionsPickerBuilder2 f(int size) {
        options.titleSize = size;
        return this;
    }

    public OptionsPickerView2 a() {
        return new OptionsPickerView2(options);
    }
}
