// Stands in for the one-wheel options picker of Android-PickerView (OptionsPickerView2 in this app):
// a(items) sets the list, b(index) the selection, d() shows it; submit reports a(index, 0, 0, 0, v).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView2 extends BasePickerView {
    private List<String> items;
    private int selected;
    private WheelView wheel;

    public OptionsPickerView2(PickerOptions options) {
        super(options);
    }

    public void a(List<String> items) {
        this.items = items;
    }

    public void b(int option) {
        selected = option;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel = addWheel(row, items, options.cyclic);
        wheel.setCurrentItem(selected);
    }

    @Override
    protected void onSubmit(View submitView) {
        selected = wheel.getValue();
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.a(selected, 0, 0, 0, submitView);
        }
    }
}
