/*
 * Binds the title text, the wrapping layout and the nested RecyclerView of one test row to a
 * DetailListenItemAdapter.ViewHolder, and nulls them again on unbind. The target field links the
 * two calls, and a second unbind throws.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class DetailListenItemAdapter$ViewHolder_ViewBinding<T extends DetailListenItemAdapter.ViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public DetailListenItemAdapter$ViewHolder_ViewBinding(T target, View view) {
      this.target = target;
      // Throws IllegalStateException naming the field if the row lacks this id or the view has
      // another type.
      target.hearItemTitle = Utils.findRequiredViewAsType(view, R.id.hear_item_title, "field 'hearItemTitle'", TextView.class);
      target.hearItemRl = Utils.findRequiredViewAsType(view, R.id.hear_item_rl, "field 'hearItemRl'", RelativeLayout.class);
      target.hearItemRv = Utils.findRequiredViewAsType(view, R.id.hear_item_rv, "field 'hearItemRv'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A null target means unbind has already run.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.hearItemTitle = null;
         target.hearItemRl = null;
         target.hearItemRv = null;
         this.target = null;
      }
   }
}
