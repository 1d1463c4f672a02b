/*
 * Empty popup window type built on BasePopupWindow, adding no members of its own.
 */
package com.eltelix.client.widgets.popupwindow;

import razerdp.basepopup.BasePopupWindow;

public class UpDateVersionPop extends BasePopupWindow {

}
