/*
 * Connects the seven header-row views of WordDetailAdapter.SignViewHolder to their fields. The
 * constructor looks each view up in source by resource id and stores it in the holder. unbind
 * clears those fields and drops the holder reference. It may run only once per binding, because a
 * second call finds target null and throws.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class WordDetailAdapter$SignViewHolder_ViewBinding<T extends WordDetailAdapter.SignViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public WordDetailAdapter$SignViewHolder_ViewBinding(T target,
                                                        View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the layout lacks the id or the view is
        // not of the given class; the quoted text names the field in that error.
        target.tvPop29Word = Utils.findRequiredViewAsType(source, R.id.tv_pop29_word, "field 'tvPop29Word'", TextView.class);
        target.tvPop29Phonetic = Utils.findRequiredViewAsType(source, R.id.tv_pop29_phonetic, "field 'tvPop29Phonetic'", TextView.class);
        target.ivPlayEn = Utils.findRequiredViewAsType(source, R.id.iv_play_en, "field 'ivPlayEn'", ImageView.class);
        target.tvPop29PhoneticCa = Utils.findRequiredViewAsType(source, R.id.tv_pop29_phonetic_ca, "field 'tvPop29PhoneticCa'", TextView.class);
        target.ivPlayCa = Utils.findRequiredViewAsType(source, R.id.iv_play_ca, "field 'ivPlayCa'", ImageView.class);
        target.tvPop29Translate = Utils.findRequiredViewAsType(source, R.id.tv_pop29_translate, "field 'tvPop29Translate'", TextView.class);
        target.tvEgCl = Utils.findRequiredViewAsType(source, R.id.tv_eg_cl, "field 'tvEgCl'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPop29Word = null;
        target.tvPop29Phonetic = null;
        target.ivPlayEn = null;
        target.tvPop29PhoneticCa = null;
        target.ivPlayCa = null;
        target.tvPop29Translate = null;
        target.tvEgCl = null;

        // Clearing target last is what makes any later unbind call fail at the check above.
        this.target = null;
    }
}
