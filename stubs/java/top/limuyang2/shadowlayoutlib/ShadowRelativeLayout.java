// Stands in for top.limuyang2.shadowlayoutlib.ShadowRelativeLayout (ShadowLayout): a RelativeLayout
// raised a little so the platform draws its shadow.
package top.limuyang2.shadowlayoutlib;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ShadowRelativeLayout extends RelativeLayout {

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setElevation(this, 2 * context.getResources().getDisplayMetrics().density);
    }
}
