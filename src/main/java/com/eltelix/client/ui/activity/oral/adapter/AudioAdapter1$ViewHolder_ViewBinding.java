/*
 * Looks up the three views of an audio row by id and assigns them to an AudioAdapter1.ViewHolder,
 * then clears them on unbind. The binding is triggered from the holder's constructor through
 * ButterKnife.bind.
 */
package com.eltelix.client.ui.activity.oral.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class AudioAdapter1$ViewHolder_ViewBinding<T extends AudioAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AudioAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the item_audio1
    // layout that AudioAdapter1 inflates must contain all three ids.
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.ivAudioPlayProgress = Utils.findRequiredViewAsType(source, R.id.iv_audio_play_progress, "field 'ivAudioPlayProgress'", ImageView.class);
    target.rlAudioPlay = Utils.findRequiredViewAsType(source, R.id.rl_audio_play, "field 'rlAudioPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target on its first run, so any later call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllTime = null;
    target.ivAudioPlayProgress = null;
    target.rlAudioPlay = null;

    this.target = null;
  }
}
