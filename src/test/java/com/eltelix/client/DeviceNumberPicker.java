package com.eltelix.client;

import android.widget.NumberPicker;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinearLayout;

/**
 * Robolectric's own NumberPicker shadow keeps the displayed values and the value listener to
 * itself, so that a wheel (the pickers' WheelView) shows its number instead of its item and tells
 * no one when it turns: this one leaves the picker to its own code, as on a device.
 * robolectric.properties registers it for the tests and the start command.
 */
@Implements(NumberPicker.class)
public class DeviceNumberPicker extends ShadowLinearLayout {
}
