// Stands in for top.limuyang2.shadowlayoutlib.ShadowLinearLayout (ShadowLayout): a LinearLayout
// raised a little so the platform draws its shadow.
package top.limuyang2.shadowlayoutlib;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShadowLinearLayout extends LinearLayout {

    public ShadowLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setElevation(this, 2 * context.getResources().getDisplayMetrics().density);
    }
}
