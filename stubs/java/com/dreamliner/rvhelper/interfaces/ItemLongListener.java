// Stands in for com.dreamliner.rvhelper.interfaces.ItemLongListener (dreamliner rvhelper): a long press on
// a list item with the item's position; true when it was handled.
package com.dreamliner.rvhelper.interfaces;

import android.view.View;

public interface ItemLongListener {
    boolean onItemLongClick(View view, int position);
}
