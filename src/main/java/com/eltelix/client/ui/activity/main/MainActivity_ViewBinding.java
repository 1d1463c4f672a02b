/*
 * Binds MainActivity's views for ButterKnife. The constructor finds each required view in source
 * and stores it in the target's field. The five bottom-bar layouts also get a click listener that
 * forwards to target.onViewClicked. Those five views are kept in this object's own fields, so
 * unbind can remove their listeners after clearing the target's fields. Once unbound, the object
 * cannot be bound again.
 */
package com.eltelix.client.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views after those fields
   * have been set to null.
   */
  private View homepageLlView;

  private View experienceLlView;

  private View socialLlView;

  private View practiceLlView;

  private View meLlView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is of another class,
    // so the layout must contain every one of these ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.homepageIv = Utils.findRequiredViewAsType(source, R.id.homepage_iv, "field 'homepageIv'", ImageView.class);
    target.homepageTv = Utils.findRequiredViewAsType(source, R.id.homepage_tv, "field 'homepageTv'", TextView.class);
    target.experienceIv = Utils.findRequiredViewAsType(source, R.id.experience_iv, "field 'experienceIv'", ImageView.class);
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.experience_tv, "field 'experienceTv'", TextView.class);
    target.socialIv = Utils.findRequiredViewAsType(source, R.id.social_iv, "field 'socialIv'", ImageView.class);
    target.socialTv = Utils.findRequiredViewAsType(source, R.id.social_tv, "field 'socialTv'", TextView.class);
    target.practiceIv = Utils.findRequiredViewAsType(source, R.id.practice_iv, "field 'practiceIv'", ImageView.class);
    target.practiceTv = Utils.findRequiredViewAsType(source, R.id.practice_tv, "field 'practiceTv'", TextView.class);
    target.meIv = Utils.findRequiredViewAsType(source, R.id.me_iv, "field 'meIv'", ImageView.class);
    target.meTv = Utils.findRequiredViewAsType(source, R.id.me_tv, "field 'meTv'", TextView.class);
    target.meRed = Utils.findRequiredViewAsType(source, R.id.me_red, "field 'meRed'", TextView.class);
    View view;
    // The error text names both the field and the method because this one view serves both.
    // findRequiredView checks presence and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.homepage_ll, "field 'homepageLl' and method 'onViewClicked'");
    target.homepageLl = Utils.castView(view, R.id.homepage_ll, "field 'homepageLl'", LinearLayout.class);
    homepageLlView = view;
    // DebouncingOnClickListener ignores a click that comes right after another. Otherwise it calls
    // doClick, which hands the view to onViewClicked, where the view's id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.experience_ll, "field 'experienceLl' and method 'onViewClicked'");
    target.experienceLl = Utils.castView(view, R.id.experience_ll, "field 'experienceLl'", LinearLayout.class);
    experienceLlView = view;
    // Same forwarding as above; one handler method serves all five layouts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_ll, "field 'socialLl' and method 'onViewClicked'");
    target.socialLl = Utils.castView(view, R.id.social_ll, "field 'socialLl'", LinearLayout.class);
    socialLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_ll, "field 'practiceLl' and method 'onViewClicked'");
    target.practiceLl = Utils.castView(view, R.id.practice_ll, "field 'practiceLl'", LinearLayout.class);
    practiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_ll, "field 'meLl' and method 'onViewClicked'");
    target.meLl = Utils.castView(view, R.id.me_ll, "field 'meLl'", LinearLayout.class);
    meLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMainAll = Utils.findRequiredViewAsType(source, R.id.ll_main_all, "field 'llMainAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also marks whether binding is active: it is null only after an earlier unbind, and
    // that case is reported as an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.homepageIv = null;
    target.homepageTv = null;
    target.experienceIv = null;
    target.experienceTv = null;
    target.socialIv = null;
    target.socialTv = null;
    target.practiceIv = null;
    target.practiceTv = null;
    target.meIv = null;
    target.meTv = null;
    target.meRed = null;
    target.homepageLl = null;
    target.experienceLl = null;
    target.socialLl = null;
    target.practiceLl = null;
    target.meLl = null;
    target.llMainAll = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // target activity.
    homepageLlView.setOnClickListener(null);
    homepageLlView = null;
    experienceLlView.setOnClickListener(null);
    experienceLlView = null;
    socialLlView.setOnClickListener(null);
    socialLlView = null;
    practiceLlView.setOnClickListener(null);
    practiceLlView = null;
    meLlView.setOnClickListener(null);
    meLlView = null;

    // Cleared last, so a second call to unbind fails at the check above.
    this.target = null;
  }
}
