/*
 * Wires PostDynamicActivity's fifteen views to its fields and sends taps on three of them to the
 * activity's onViewClicked. For the more-topic row and the left and right header icons, the
 * constructor looks up the view once as a plain View, casts it to the field's type, keeps the View
 * in a private field and attaches a debouncing listener. The other views are simple typed lookups.
 * unbind nulls every activity field, removes those three listeners through the kept references,
 * and then drops target.
 */
package com.eltelix.client.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PostDynamicActivity_ViewBinding<T extends PostDynamicActivity> implements Unbinder {
    protected T target;

    /**
     * These fields exist only so unbind can remove the click listeners. They share names with the
     * constructor's locals, which is why the assignments use this.
     */
    private View moreTopicView;
    private View leftView;
    private View rightView;

    @UiThread
    public PostDynamicActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.tvMoreTopic = Utils.findRequiredViewAsType(source, R.id.tv_moreTopic, "field 'tvMoreTopic'", TextView.class);
        // findRequiredView returns an untyped View. Its message names both the field and
        // onViewClicked, so a missing id shows what needed it.
        View moreTopicView = Utils.findRequiredView(source, R.id.ll_moreTopic, "field 'llMoreTopic' and method 'onViewClicked'");
        target.llMoreTopic = Utils.castView(moreTopicView, R.id.ll_moreTopic, "field 'llMoreTopic'", LinearLayout.class);
        this.moreTopicView = moreTopicView;
        // DebouncingOnClickListener ignores a click that arrives before its own re-enable, which
        // it posts to the main thread. A fast double tap therefore reaches onViewClicked only
        // once.
        moreTopicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same method, so onViewClicked has to tell them
                // apart by v.
                target.onViewClicked(v);
            }
        });
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", TagFlowLayout.class);
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_wordCount, "field 'tvWordCount'", TextView.class);
        // These three are looked up as CheckBox, so the views with these ids must be CheckBoxes or
        // the lookup throws.
        target.ivShareWeChat = Utils.findRequiredViewAsType(source, R.id.iv_shareWeChat, "field 'ivShareWeChat'", CheckBox.class);
        target.ivShareQQ = Utils.findRequiredViewAsType(source, R.id.iv_shareQQ, "field 'ivShareQQ'", CheckBox.class);
        target.ivShareFriend = Utils.findRequiredViewAsType(source, R.id.iv_shareFriend, "field 'ivShareFriend'", CheckBox.class);
        target.postactionBtn = Utils.findRequiredViewAsType(source, R.id.postaction_btn, "field 'postactionBtn'", Button.class);
        target.dyEt = Utils.findRequiredViewAsType(source, R.id.dy_et, "field 'dyEt'", EditText.class);
        // The left and right header icons are wired the same way as the more-topic row: one
        // lookup, a cast, a kept reference and a debouncing listener.
        View leftView = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(leftView, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        this.leftView = leftView;
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View rightView = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(rightView, R.id.iv_right, "field 'ivRight'", ImageView.class);
        this.rightView = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dyRv = Utils.findRequiredViewAsType(source, R.id.dy_rv, "field 'dyRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headAll = null;
        target.tvMoreTopic = null;
        target.llMoreTopic = null;
        target.tabList = null;
        target.tvWordCount = null;
        target.ivShareWeChat = null;
        target.ivShareQQ = null;
        target.ivShareFriend = null;
        target.postactionBtn = null;
        target.dyEt = null;
        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.dyRv = null;

        // Removing the listeners lets the views drop the anonymous listeners, and with them the
        // captured activity.
        moreTopicView.setOnClickListener(null);
        moreTopicView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        // Target is cleared last, so a repeated unbind hits the check above instead of running
        // into the nulled view fields.
        this.target = null;
    }
}
