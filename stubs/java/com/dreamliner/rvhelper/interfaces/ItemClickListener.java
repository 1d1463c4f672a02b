// Stands in for com.dreamliner.rvhelper.interfaces.ItemClickListener (dreamliner rvhelper): a click on a
// list item, or on a view inside it, with the item's position.
package com.dreamliner.rvhelper.interfaces;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
