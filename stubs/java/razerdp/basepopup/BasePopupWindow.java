// Stands in for razerdp.basepopup.BasePopupWindow (BasePopup, served only for AndroidX): the base of
// the app's popups, a plain PopupWindow.
package razerdp.basepopup;

import android.widget.PopupWindow;

/**
 * Extends PopupWindow here, while the library's class is abstract and wraps one.
 */
public class BasePopupWindow extends PopupWindow {
}
