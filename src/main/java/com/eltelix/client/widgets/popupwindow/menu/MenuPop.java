/*
 * Empty subclass of the platform PopupWindow that adds no fields or behavior.
 */
package com.eltelix.client.widgets.popupwindow.menu;

import android.widget.PopupWindow;

public class MenuPop extends PopupWindow {

}
