/*
 * Fills the view fields declared on the adapter itself from a source view and clears them on
 * unbind. The constructor looks up thirteen views by resource id, and each one is required and
 * class-checked. These are the header ids except rl_public_sign, which the adapter does not
 * declare. unbind nulls those fields and the target, and throws if the binding was already
 * released.
 */
package com.eltelix.client.ui.fragment.classes.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class CourseListAdapter1_ViewBinding<T extends CourseListAdapter1>
        implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value serves as the released flag.
     */
    protected T target;

    @UiThread
    public CourseListAdapter1_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if source lacks any of these ids or a view has a different class.
        target.liveSign = Utils.findRequiredViewAsType(source, R.id.live_sign, "field 'liveSign'", TextView.class);
        target.vpTopbannner =
                Utils.findRequiredViewAsType(source, R.id.vp_topbannner, "field 'vpTopbannner'", CustomViewPager.class);
        target.courseSign = Utils.findRequiredViewAsType(source, R.id.course_sign, "field 'courseSign'", TextView.class);
        target.tvMidMore = Utils.findRequiredViewAsType(source, R.id.tv_mid_more, "field 'tvMidMore'", TextView.class);
        target.vpMidbannner =
                Utils.findRequiredViewAsType(source, R.id.vp_midbannner, "field 'vpMidbannner'", CustomViewPager.class);
        target.publicSign = Utils.findRequiredViewAsType(source, R.id.public_sign, "field 'publicSign'", TextView.class);
        target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
        target.ivListen = Utils.findRequiredViewAsType(source, R.id.iv_listen, "field 'ivListen'", ImageView.class);
        target.rlPublic1 =
                Utils.findRequiredViewAsType(source, R.id.rl_public_1, "field 'rlPublic1'", LinearLayout.class);
        target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
        target.ivWrite = Utils.findRequiredViewAsType(source, R.id.iv_write, "field 'ivWrite'", ImageView.class);
        target.rlPublic2 =
                Utils.findRequiredViewAsType(source, R.id.rl_public_2, "field 'rlPublic2'", LinearLayout.class);
        target.writenewSign = Utils.findRequiredViewAsType(source, R.id.writenew_sign, "field 'writenewSign'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target has been dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.liveSign = null;
        target.vpTopbannner = null;
        target.courseSign = null;
        target.tvMidMore = null;
        target.vpMidbannner = null;
        target.publicSign = null;
        target.ivSpeak = null;
        target.ivListen = null;
        target.rlPublic1 = null;
        target.ivRead = null;
        target.ivWrite = null;
        target.rlPublic2 = null;
        target.writenewSign = null;

        // Cleared after all fields, so the guard only trips once every view reference is gone.
        this.target = null;
    }
}
