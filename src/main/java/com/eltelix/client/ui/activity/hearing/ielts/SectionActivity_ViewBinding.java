/*
 * Connects SectionActivity's view fields to the views in its layout and sends clicks on five of
 * them to one handler, onViewClicked(View). The constructor looks up each id in the source view,
 * checks its type and stores it in the activity. For each clickable view it also keeps its own
 * reference, so unbind can later detach the listener. unbind may run only once, and afterwards the
 * activity's fields are null again.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class SectionActivity_ViewBinding<T extends SectionActivity> implements Unbinder {
    protected T target;
    /**
     * unbind nulls the activity's fields before it clears the listeners, so it needs its own
     * handle to each clickable view.
     */
    private View ivLeftView;
    private View tvRightView;
    private View sectionPlayView;
    private View sectionSpeedView;
    private View ivRight1View;

    @UiThread
    public SectionActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView throws an exception naming the field and the method if the layout lacks
        // this id, so every id here must exist in the activity's layout.
        View iv_left = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(iv_left, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = iv_left;
        // DebouncingOnClickListener shares one flag across all its instances and drops any click
        // that arrives before the main thread's next pass. A fast double tap, even across two
        // buttons, reaches onViewClicked only once.
        iv_left.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All five listeners pass the clicked view to the same method, so onViewClicked
                // has to tell the buttons apart from that view.
                target.onViewClicked(view);
            }
        });
        View tv_right = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        // castView throws unless the view under tv_right is an ImageView.
        target.tvRight = Utils.castView(tv_right, R.id.tv_right, "field 'tvRight'", ImageView.class);
        tvRightView = tv_right;
        tv_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views with no click handler are bound in one step by findRequiredViewAsType, which does
        // the lookup and the type check together.
        target.sectionVp = Utils.findRequiredViewAsType(source, R.id.section_vp, "field 'sectionVp'", CustomViewPager.class);
        View section_play = Utils.findRequiredView(source, R.id.section_play, "field 'sectionPlay' and method 'onViewClicked'");
        target.sectionPlay = Utils.castView(section_play, R.id.section_play, "field 'sectionPlay'", ImageView.class);
        sectionPlayView = section_play;
        section_play.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
        target.sectionStart = Utils.findRequiredViewAsType(source, R.id.section_start, "field 'sectionStart'", TextView.class);
        View section_speed = Utils.findRequiredView(source, R.id.section_speed, "field 'sectionSpeed' and method 'onViewClicked'");
        target.sectionSpeed = Utils.castView(section_speed, R.id.section_speed, "field 'sectionSpeed'", TextView.class);
        sectionSpeedView = section_speed;
        section_speed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.playBottom = Utils.findRequiredViewAsType(source, R.id.play_bottom, "field 'playBottom'", LinearLayout.class);
        target.headTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'headTab'", SlidingTabLayout.class);
        View iv_right1 = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
        target.ivRight1 = Utils.castView(iv_right1, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
        ivRight1View = iv_right1;
        iv_right1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fields are cleared first, then each listener is detached and its handle dropped, and
        // target is nulled last, so a second call throws.
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ivLeft = null;
            target.tvRight = null;
            target.sectionVp = null;
            target.sectionPlay = null;
            target.sbProgress = null;
            target.sectionStart = null;
            target.sectionSpeed = null;
            target.tvHeadback = null;
            target.playBottom = null;
            target.headTab = null;
            target.ivRight1 = null;
            // Each anonymous listener captures target, so a listener left on the view would keep
            // the activity reachable from it.
            ivLeftView.setOnClickListener(null);
            ivLeftView = null;
            tvRightView.setOnClickListener(null);
            tvRightView = null;
            sectionPlayView.setOnClickListener(null);
            sectionPlayView = null;
            sectionSpeedView.setOnClickListener(null);
            sectionSpeedView = null;
            ivRight1View.setOnClickListener(null);
            ivRight1View = null;
            this.target = null;
        }
    }
}
