// Stands in for the up-to-four-wheel options picker of Android-PickerView (OptionsPickerView1 in this
// app): a(l1, l2, l3, l4, cyclic) sets the wheels (a null list has no wheel), a(o1, o2) the selection,
// d() shows it; submit reports a(o1, o2, o3, o4, v).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView1 extends BasePickerView {
    private final List<?>[] lists = new List<?>[4];
    private final int[] selected = new int[4];
    private final WheelView[] wheels = new WheelView[4];

    public OptionsPickerView1(PickerOptions options) {
        super(options);
    }

    public void a(List<String> options1, List<String> options2, List<String> options3, List<String> options4, boolean cyclic) {
        lists[0] = options1;
        lists[1] = options2;
        lists[2] = options3;
        lists[3] = options4;
        options.cyclic = cyclic;
    }

    public void a(int option1, int option2) {
        selected[0] = option1;
        selected[1] = option2;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void addWheels(LinearLayout row) {
        for (int i = 0; i < lists.length; i++) {
            if (lists[i] != null) {
                wheels[i] = addWheel(row, (List<String>) lists[i], options.cyclic);
                wheels[i].setCurrentItem(selected[i]);
            }
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        for (int i = 0; i < wheels.length; i++) {
            selected[i] = wheels[i] == null ? 0 : wheels[i].getValue();
        }
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.a(selected[0], selected[1], selected[2], selected[3], submitView);
        }
    }
}
