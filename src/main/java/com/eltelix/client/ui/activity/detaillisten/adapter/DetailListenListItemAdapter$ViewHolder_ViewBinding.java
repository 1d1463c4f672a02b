/*
 * Binds the title, intro, tag and count text views of one section row to a
 * DetailListenListItemAdapter.ViewHolder, and nulls them on unbind. The target field is set once
 * in the constructor and cleared by unbind, so a second unbind finds it null and throws
 * IllegalStateException.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class DetailListenListItemAdapter$ViewHolder_ViewBinding<T extends DetailListenListItemAdapter.ViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public DetailListenListItemAdapter$ViewHolder_ViewBinding(T target, View view) {
      this.target = target;
      // If any of these ids is missing or is not a TextView, the lookup throws
      // IllegalStateException naming the field.
      target.hearListItemTitle = Utils.findRequiredViewAsType(view, R.id.hear_list_item_title, "field 'hearListItemTitle'", TextView.class);
      target.hearListItemIntr = Utils.findRequiredViewAsType(view, R.id.hear_list_item_intr, "field 'hearListItemIntr'", TextView.class);
      target.hearListItemBq = Utils.findRequiredViewAsType(view, R.id.hear_list_item_bq, "field 'hearListItemBq'", TextView.class);
      target.hearListItemCount = Utils.findRequiredViewAsType(view, R.id.hear_list_item_count, "field 'hearListItemCount'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.hearListItemTitle = null;
         target.hearListItemIntr = null;
         target.hearListItemBq = null;
         target.hearListItemCount = null;
         // Cleared last, so the guard above catches repeat calls.
         this.target = null;
      }
   }
}
