package com.eltelix.client.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * 可点选的标签流式布局：点标签切换选中状态，并通知点击与选中的监听
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    /**
     * Raw type, so item types are not checked when getItem() is passed to getView().
     */
    private TagAdapter tagAdapter;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Adapter must be non-null. Current selections are dropped and the adapter's preset positions
     * replace them.
     */
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        selectedPositions.clear();
        changeAdapter();
    }

    @Override
    public void onChanged() {
        // Every data change drops user selections. Only the adapter's preset positions come back.
        selectedPositions.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Every tag is rebuilt from scratch, so any per-view state is lost.
        removeAllViews();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            // Lets the tag draw the wrapper's checked state.
            tag.setDuplicateParentStateEnabled(true);
            // The tag's own layout params move to the wrapper, which is the view this layout
            // measures. The tag then fills the wrapper.
            if (tag.getLayoutParams() != null) {
                tagView.setLayoutParams(tag.getLayoutParams());
            } else {
                tagView.setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            tag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tagView.addView(tag);
            addView(tagView);
            // Preset positions at or beyond getCount() are never matched and are ignored.
            if (preChecked.contains(i)) {
                tagView.setChecked(true);
                selectedPositions.add(i);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle runs before the click listener, so the listener sees the new
                    // state.
                    doSelect(tagView, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * 切换一个标签的选中状态并通知选中监听
     */
    public void doSelect(TagView tagView, int position) {
        // The view's checked flag decides the toggle. The position set is kept in step with it.
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            selectedPositions.remove(position);
        } else {
            tagView.setChecked(true);
            selectedPositions.add(position);
        }
        if (onSelectListener != null) {
            // Copied, so listeners cannot change the internal set.
            onSelectListener.onSelected(new HashSet<>(selectedPositions));
        }
    }

    public Set<Integer> getSelectedList() {
        // Copied, so callers cannot change the internal set.
        return new HashSet<>(selectedPositions);
    }
}
