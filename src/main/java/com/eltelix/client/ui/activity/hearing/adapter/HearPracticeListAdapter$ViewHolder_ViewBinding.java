/*
 * Binds and releases the twelve child views of a HearPracticeListAdapter.ViewHolder, eleven text
 * and image views plus one RelativeLayout. The constructor finds each by id in the row's root view
 * and assigns it to the holder field of the same name. unbind nulls every one of those fields and
 * then the target reference. After the first unbind, calling it again throws
 * IllegalStateException.
 */
package com.eltelix.client.ui.activity.hearing.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HearPracticeListAdapter$ViewHolder_ViewBinding<T extends HearPracticeListAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder receiving the views; a null value means unbind has already cleared the bindings.
     */
    protected T target;

    @UiThread
    public HearPracticeListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the field, when the id is absent from source
        // or the found view is not of the requested class.
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.readTag1 = Utils.findRequiredViewAsType(source, R.id.read_tag1, "field 'readTag1'", TextView.class);
        target.readTag2 = Utils.findRequiredViewAsType(source, R.id.read_tag2, "field 'readTag2'", TextView.class);
        target.ivCollectStatus = Utils.findRequiredViewAsType(source, R.id.iv_collect_status, "field 'ivCollectStatus'", ImageView.class);
        target.ivHavelisten = Utils.findRequiredViewAsType(source, R.id.iv_havelisten, "field 'ivHavelisten'", ImageView.class);
        target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
        // The bottom container is bound as a RelativeLayout, so the view with this id must be a
        // RelativeLayout or a subclass of it.
        target.readBottom = Utils.findRequiredViewAsType(source, R.id.read_bottom, "field 'readBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvNo = null;
        target.tvTitle = null;
        target.tvTag = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvContent = null;
        target.readTag1 = null;
        target.readTag2 = null;
        target.ivCollectStatus = null;
        target.ivHavelisten = null;
        target.tvExamTime = null;
        target.readBottom = null;

        // Clearing the reference releases the holder and arms the check above for any repeated
        // call.
        this.target = null;
    }
}
