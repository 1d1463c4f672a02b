// Stands in for com.dreamliner.rvhelper.adapter.BaseMixtureAdapter (dreamliner rvhelper): the list adapter
// for lists whose items take several view types (the subclass gives getItemViewType).
package com.dreamliner.rvhelper.adapter;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.ItemLongListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;

public abstract class BaseMixtureAdapter<T> extends BaseAdapter<T, BaseViewHolder> {

    public BaseMixtureAdapter() {
    }

    public BaseMixtureAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public BaseMixtureAdapter(ItemClickListener itemClickListener, ItemLongListener itemLongListener) {
        super(itemClickListener, itemLongListener);
    }
}
