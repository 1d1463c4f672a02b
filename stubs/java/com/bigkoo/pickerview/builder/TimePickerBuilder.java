// Stands in for com.bigkoo.pickerview.builder.TimePickerBuilder (Android-PickerView): which wheels,
// texts, colours, sizes, date and range; a() builds the date picker that reports to the listener.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** Which of year, month, day, hour, minute, second have a wheel. */
    public TimePickerBuilder a(boolean[] type) {
        options.type = type;
        return this;
    }

    /** Submit button text. */
    public TimePickerBuilder a(String text) {
        options.submitText = text;
        return this;
    }

    /** Cancel button text. */
    public TimePickerBuilder b(String text) {
        options.cancelText = text;
        return this;
    }

    /** Title text. */
    public TimePickerBuilder c(String text) {
        options.titleText = text;
        return this;
    }

    /** Whether the wheels wrap around. */
    public TimePickerBuilder a(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    /** Shown as a centred dialog (true) or at the bottom of the screen (false). */
    public TimePickerBuilder b(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    /** Submit button colour. */
    public TimePickerBuilder a(int color) {
        options.submitColor = color;
        return this;
    }

    /** Cancel button colour. */
    public TimePickerBuilder b(int color) {
        options.cancelColor = color;
        return this;
    }

    /** Background colour. */
    public TimePickerBuilder c(int color) {
        options.backgroundColor = color;
        return this;
    }

    /** Title colour. */
    public TimePickerBuilder d(int color) {
        options.titleColor = color;
        return this;
    }

    /** Button text size in sp. */
    public TimePickerBuilder e(int size) {
        options.buttonSize = size;
        return this;
    }

    /** Title text size in sp. */
    public TimePickerBuilder f(int size) {
        options.titleSize = size;
        return this;
    }

    /** The date shown first. */
    public TimePickerBuilder a(Calendar date) {
        options.date = date;
        return this;
    }

    /** The range the date is kept within. */
    public TimePickerBuilder a(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerView a() {
        return new TimePickerView(options);
    }
}
