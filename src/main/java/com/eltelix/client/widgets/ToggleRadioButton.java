package com.eltelix.client.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * 再次点击可取消选中的单选按钮
 */
public class ToggleRadioButton extends AppCompatRadioButton {

    public ToggleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        // Flips the state, so tapping a checked button again unchecks it.
        setChecked(!isChecked());
    }
}
