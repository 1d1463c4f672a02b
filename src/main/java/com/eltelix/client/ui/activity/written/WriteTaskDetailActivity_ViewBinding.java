/*
 * Wires a WriteTaskDetailActivity to its layout. The constructor finds 29 views by id and assigns
 * them to the activity's fields. It also attaches a click handler to 11 of them, and each handler
 * forwards the click to the activity's single onViewClicked(View). unbind reverses this: it nulls
 * the fields, detaches the 11 listeners through views kept in this object, and clears target so
 * that a later unbind fails. source must already contain every id looked up, or the constructor
 * throws.
 */
package com.eltelix.client.ui.activity.written;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.MyTextView;
import com.eltelix.client.widgets.NestRecyclerView;

public class WriteTaskDetailActivity_ViewBinding<T extends WriteTaskDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected  T target;

  /**
   * Raw references to the 11 clickable views. They are kept only so that unbind can remove their
   * listeners after the activity's own fields are already nulled.
   */
  private View ivLeftView;
  private View ivRightView;
  private View detailImgView;
  private View weShowEditView;
  private View detailComitView;
  private View tvLastView;
  private View kaoguoView;
  private View tvNextView;
  private View detailCkView;
  private View ivCollectView;
  private View ivShareView;

  /**
   * target is final because each anonymous click listener captures it. Every findRequired call
   * throws if source lacks the id or the view has the wrong type, and the quoted description names
   * the field in that error.
   */
  @UiThread
  public WriteTaskDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view through lookup, cast, save and listener setup.
    View view;
    // Clickable views take two steps, an untyped lookup and then a cast, so that the same View
    // object can also be saved and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its reset, so a
    // quick double tap reaches onViewClicked once. All 11 listeners share that gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked must tell the 11 sources apart by it, for
        // example by id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTag1 = Utils.findRequiredViewAsType(source, R.id.detail_tag1, "field 'detailTag1'", TextView.class);
    target.detailTag2 = Utils.findRequiredViewAsType(source, R.id.detail_tag2, "field 'detailTag2'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_img, "field 'detailImg' and method 'onViewClicked'");
    target.detailImg = Utils.castView(view, R.id.detail_img, "field 'detailImg'", ImageView.class);
    detailImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weEditTv = Utils.findRequiredViewAsType(source, R.id.we_edit_tv, "field 'weEditTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.we_show_edit, "field 'weShowEdit' and method 'onViewClicked'");
    target.weShowEdit = Utils.castView(view, R.id.we_show_edit, "field 'weShowEdit'", MyTextView.class);
    weShowEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_comit, "field 'detailComit' and method 'onViewClicked'");
    target.detailComit = Utils.castView(view, R.id.detail_comit, "field 'detailComit'", TextView.class);
    detailComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaoguo, "field 'kaoguo' and method 'onViewClicked'");
    target.kaoguo = Utils.castView(view, R.id.kaoguo, "field 'kaoguo'", ImageView.class);
    kaoguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hrvHot = Utils.findRequiredViewAsType(source, R.id.hrv_hot, "field 'hrvHot'", ImageView.class);
    target.completeNum = Utils.findRequiredViewAsType(source, R.id.complete_num, "field 'completeNum'", TextView.class);
    // asqHrv is cast to a plain RecyclerView, while examedRv uses the project's NestRecyclerView.
    // The layout must declare matching classes or the cast throws.
    target.asqHrv = Utils.findRequiredViewAsType(source, R.id.asq_hrv, "field 'asqHrv'", RecyclerView.class);
    target.examedRv = Utils.findRequiredViewAsType(source, R.id.examed_rv, "field 'examedRv'", NestRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_ck, "field 'detailCk' and method 'onViewClicked'");
    target.detailCk = Utils.castView(view, R.id.detail_ck, "field 'detailCk'", TextView.class);
    detailCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRvLine = Utils.findRequiredViewAsType(source, R.id.tv_rv_line, "field 'tvRvLine'", TextView.class);
    // The containers differ in type despite the shared prefix: rlSpeakHrv and rlSpeakBottom are
    // LinearLayout, rlSpeakExam is RelativeLayout. Changing the XML element means changing these
    // classes too.
    target.rlSpeakHrv = Utils.findRequiredViewAsType(source, R.id.rl_speak_hrv, "field 'rlSpeakHrv'", LinearLayout.class);
    target.rlSpeakExam = Utils.findRequiredViewAsType(source, R.id.rl_speak_exam, "field 'rlSpeakExam'", RelativeLayout.class);
    target.rlSpeakBottom = Utils.findRequiredViewAsType(source, R.id.rl_speak_bottom, "field 'rlSpeakBottom'", LinearLayout.class);
    target.writeCenterLine = Utils.findRequiredViewAsType(source, R.id.write_center_line, "field 'writeCenterLine'", TextView.class);
    target.rlDetailCk = Utils.findRequiredViewAsType(source, R.id.rl_detail_ck, "field 'rlDetailCk'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHrvHot = Utils.findRequiredViewAsType(source, R.id.rl_hrv_hot, "field 'rlHrvHot'", RelativeLayout.class);
  }

  /**
   * Releases in three steps: the activity's fields, then the listeners on the saved views, then
   * the target reference itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against a second call, since the first call leaves target null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.detailTag1 = null;
    target.detailTag2 = null;
    target.detailTime = null;
    target.detailContent = null;
    target.detailImg = null;
    target.weEditTv = null;
    target.weShowEdit = null;
    target.detailComit = null;
    target.tvLast = null;
    target.kaoguo = null;
    target.tvNext = null;
    target.hrvHot = null;
    target.completeNum = null;
    target.asqHrv = null;
    target.examedRv = null;
    target.detailCk = null;
    target.tvRvLine = null;
    target.rlSpeakHrv = null;
    target.rlSpeakExam = null;
    target.rlSpeakBottom = null;
    target.writeCenterLine = null;
    target.rlDetailCk = null;
    target.ivCollect = null;
    target.ivShare = null;
    target.rlHrvHot = null;

    // Detaching each listener breaks the link from the view back to its anonymous listener, and
    // through it to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    detailImgView.setOnClickListener(null);
    detailImgView = null;
    weShowEditView.setOnClickListener(null);
    weShowEditView = null;
    detailComitView.setOnClickListener(null);
    detailComitView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    kaoguoView.setOnClickListener(null);
    kaoguoView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    detailCkView.setOnClickListener(null);
    detailCkView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
