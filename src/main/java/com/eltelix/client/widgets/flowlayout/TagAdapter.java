package com.eltelix.client.widgets.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据与标签视图
 */
public abstract class TagAdapter<T> {
    /**
     * Kept by reference, so changes to the caller's list show up after notifyDataChanged(). A null
     * list counts as zero tags.
     */
    private final List<T> datas;
    /**
     * Positions to check when the tags are rebuilt. User clicks never change this set.
     */
    private final Set<Integer> checkedPositions = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    /**
     * 设置默认选中的位置
     */
    public void setSelectedList(Set<Integer> set) {
        // A null set just clears the presets. A given set is copied, not kept.
        checkedPositions.clear();
        if (set != null) {
            checkedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    /**
     * Returns the live set. The layout only reads it.
     */
    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
