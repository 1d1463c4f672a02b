/*
 * Feeds a RecyclerView a practice-detail list whose first row shows a practice count and a
 * horizontal list of strings, and whose second row is a comment header with an icon loaded from a
 * URL. getItemViewType picks a numeric type for each position, createItemHolder maps that type to
 * a layout and holder, and bindView fills each holder according to its class. setPracticeData
 * stores the strings and count that the tag row reads when it is bound. The activity passed to the
 * constructor serves as the context for the inner layout manager and adapter.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.speak.adapter.PracticeHScrollRvAdapter;
import com.eltelix.client.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PracticeDetailAdapter1 extends BaseMixtureAdapter {

    /**
     * These fields stay unset until setPracticeData is called, so items starts null and
     * practiceTimes starts at 0, which keeps the tag row's views hidden.
     */
    private List<String> items;
    private BaseCompatActivity activity;
    private int practiceTimes;

    public PracticeDetailAdapter1(BaseCompatActivity activity, ItemClickListener listener) {
        super(listener);
        this.activity = activity;

    }

    /**
     * Only stores the values; nothing here triggers a rebind, so they appear when the tag row is
     * next bound.
     */
    public void setPracticeData(List<String> items, int practiceTimes) {
        this.items = items;
        this.practiceTimes = practiceTimes;
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder head = (HeadViewHolder) holder;
            GlideUtil.loadUrl(HttpUrl.channelName, head.commentIcon);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        } else if (holder instanceof LikeViewHolder) {
            LikeViewHolder like = (LikeViewHolder) holder;
        } else if (holder instanceof TagViewHolder) {
            TagViewHolder tag = (TagViewHolder) holder;
            // A new horizontal layout manager is created and set on every bind of this row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tag.asqHrv.setLayoutManager(layoutManager);

            // The count and the list show only when items is non-null and non-empty and
            // practiceTimes is positive, and null is checked before size(). For example,
            // practiceTimes 3 with two items sets the text with 3 and fills the list, while
            // practiceTimes 0 hides both views.
            if (items != null && practiceTimes > 0 && items.size() > 0) {
                tag.completeNum.setVisibility(View.VISIBLE);
                tag.asqHrv.setVisibility(View.VISIBLE);

                tag.completeNum.setText("这道题已被练习过" + practiceTimes + "次");
                PracticeHScrollRvAdapter hScrollRvAdapter = new PracticeHScrollRvAdapter(activity, items);
                tag.asqHrv.setAdapter(hScrollRvAdapter);
            } else {
                tag.completeNum.setVisibility(View.GONE);
                tag.asqHrv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a view type to a layout and holder: 1 is the header, 2 content and 3 like, while both 0
     * and 4 build a tag row from item_voice_hrv. Any other type returns null.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new HeadViewHolder(getView(R.layout.popcomment_top, parent), getItemClickListener());
            case 2:
                return new ContentViewHolder(getView(R.layout.item_experience_detail_content_new, parent));
            case 3:
                return new LikeViewHolder(getView(R.layout.item_experience_detail_message_new, parent), getItemClickListener());//点赞
            case 4:
                return new TagViewHolder(getView(R.layout.item_voice_hrv, parent));
            case 0:
                return new TagViewHolder(getView(R.layout.item_voice_hrv, parent));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the tag row (type 4) and position 1 is always the header (type 1).
        if (position == 0) {
            return 4;
        } else if (position ==1){
            return 1;
        } else {
            // Later positions become type 0, a tag row, unless the base adapter reports
            // Integer.MAX_VALUE, which is passed through unchanged.
            if (super.getItemViewType(position) != Integer.MAX_VALUE) {
                return 0;
            }
            return super.getItemViewType(position);
        }
    }


    static class HeadViewHolder extends BaseViewHolder {
        @BindView(R.id.comment_icon)
        RoundedImageView commentIcon;
        @BindView(R.id.comment_edit)
        TextView commentEdit;

        public HeadViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // Clicks on the edit text go to this holder, which was built with the adapter's
            // listener.
            commentEdit.setOnClickListener(this);
        }
    }

    static class ContentViewHolder extends BaseViewHolder {

        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

    //点赞
    static class LikeViewHolder extends BaseViewHolder {
        public LikeViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holds the practice-count text and the horizontal list, which bindView shows or hides
     * together.
     */
    static class TagViewHolder extends BaseViewHolder {
        @BindView(R.id.complete_num)
        TextView completeNum;
        @BindView(R.id.asq_hrv)
        RecyclerView asqHrv;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
