// Stands in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView): wheels for the
// year, month, day, hour, minute and second that the type shows, kept within the range;
// a(Calendar) sets the date, d() shows it, submit reports the date picked.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) {
            date.setTimeInMillis(options.date.getTimeInMillis());
        }
    }

    public void a(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
    }

    @Override
    protected void addWheels(LinearLayout row) {
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                updateDayRange();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(row.getContext());
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            if (field == Calendar.YEAR) {
                wheel.setMinValue(options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900);
                wheel.setMaxValue(options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100);
            } else {
                wheel.setMinValue(date.getActualMinimum(field) + offset);
                wheel.setMaxValue(date.getActualMaximum(field) + offset);
            }
            wheel.setWrapSelectorWheel(options.cyclic);
            wheel.setValue(date.get(field) + offset);
            if (field == Calendar.YEAR || field == Calendar.MONTH) {
                wheel.setOnValueChangedListener(dayRange);
            }
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
    }

    private void readWheels() {
        int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                date.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void updateDayRange() {
        if (wheels[2] != null) {
            wheels[2].setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
            wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        readWheels();
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.a(date.getTime(), submitView);
        }
    }
}
