/*
 * Links WriteExpFragment's view fields to layout views by id and sends clicks on the four category
 * tabs to onViewClicked. The constructor uses ButterKnife's findRequiredView helpers, which throw
 * when an id is missing from the layout. unbind reverses everything: it nulls the fields, removes
 * the click listeners and drops the target.
 */
package com.eltelix.client.ui.activity.written;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

/**
 * Keeps the four clickable views so unbind can remove their listeners.
 */
public class WriteExpFragment_ViewBinding<T extends WriteExpFragment> implements Unbinder {
    protected T target;
    private View seasonView;
    private View hitView;
    private View unreadView;
    private View allView;

    @UiThread
    public WriteExpFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
        View seasonVieww = Utils.findRequiredView(source, R.id.write_season, "field 'writeSeason' and method 'onViewClicked'");
        target.writeSeason = Utils.castView(seasonVieww, R.id.write_season, "field 'writeSeason'", TextView.class);
        seasonView = seasonVieww;
        seasonVieww.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View hitVieww = Utils.findRequiredView(source, R.id.write_hit, "field 'writeHit' and method 'onViewClicked'");
        target.writeHit = Utils.castView(hitVieww, R.id.write_hit, "field 'writeHit'", TextView.class);
        hitView = hitVieww;
        hitVieww.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View unreadVieww = Utils.findRequiredView(source, R.id.write_unread, "field 'writeUnread' and method 'onViewClicked'");
        target.writeUnread = Utils.castView(unreadVieww, R.id.write_unread, "field 'writeUnread'", TextView.class);
        unreadView = unreadVieww;
        unreadVieww.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View allVieww = Utils.findRequiredView(source, R.id.write_all, "field 'writeAll' and method 'onViewClicked'");
        target.writeAll = Utils.castView(allVieww, R.id.write_all, "field 'writeAll'", TextView.class);
        allView = allVieww;
        allVieww.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are only looked up and cast; they get no listener.
        target.writeScreenRv = Utils.findRequiredViewAsType(source, R.id.write_screen_rv, "field 'writeScreenRv'", RecyclerView.class);
        target.writeRv = Utils.findRequiredViewAsType(source, R.id.write_rv, "field 'writeRv'", OptimumRecyclerView.class);
        target.rlWrite = Utils.findRequiredViewAsType(source, R.id.rl_write, "field 'rlWrite'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields is what the fragment's writeRv null checks rely on after the view
        // is destroyed.
        target.writeSeason = null;
        target.writeHit = null;
        target.writeUnread = null;
        target.writeAll = null;
        target.writeScreenRv = null;
        target.writeRv = null;
        target.rlWrite = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // click callbacks.
        seasonView.setOnClickListener(null);
        seasonView = null;
        hitView.setOnClickListener(null);
        hitView = null;
        unreadView.setOnClickListener(null);
        unreadView = null;
        allView.setOnClickListener(null);
        allView = null;

        this.target = null;
    }
}
