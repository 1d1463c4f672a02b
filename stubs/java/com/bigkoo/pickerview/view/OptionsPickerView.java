// Stands in for the five-wheel options picker of Android-PickerView (OptionsPickerView in this app):
// a(l1..l5, cyclic) sets the wheels, a(o1..o5) the selection, d() shows it; submit reports
// a(o1, o2, o3, o4, o5, v).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final List<?>[] lists = new List<?>[5];
    private final int[] selected = new int[5];
    private final WheelView[] wheels = new WheelView[5];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void a(List<String> options1, List<String> options2, List<String> options3, List<String> options4,
                  List<String> options5, boolean cyclic) {
        lists[0] = options1;
        lists[1] = options2;
        lists[2] = options3;
        lists[3] = options4;
        lists[4] = options5;
        options.cyclic = cyclic;
    }

    public void a(int option1, int option2, int option3, int option4, int option5) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        selected[3] = option4;
        selected[4] = option5;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void addWheels(LinearLayout row) {
        for (int i = 0; i < lists.length; i++) {
            wheels[i] = addWheel(row, (List<String>) lists[i], options.cyclic);
            wheels[i].setCurrentItem(selected[i]);
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        for (int i = 0; i < wheels.length; i++) {
            selected[i] = wheels[i].getValue();
        }
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.a(selected[0], selected[1], selected[2], selected[3], selected[4], submitView);
        }
    }
}
