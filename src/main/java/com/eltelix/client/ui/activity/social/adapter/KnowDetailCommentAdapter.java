/*
 * Shows a knowledge item's detail as a list whose first row is a header built from a separately
 * supplied group object and whose other rows are comments. getItemViewType marks position 0 as
 * type 1, and buildViewHolder turns type 1 into a TopViewHolder and every other type into a
 * comment ViewHolder. bindView then fills each row from dataGroup or from the list item. Tapping a
 * header image opens a full picture view through openPicDetail, which reads the same dataGroup.
 * setDataGroup has to be called before the header row is bound, because both methods read
 * dataGroup without a null check.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.social.KnowCommentListData;
import com.eltelix.client.entity.social.KnowledgeCircleData;
import com.eltelix.client.ui.activity.social.SocialPicDetailActivity;
import com.eltelix.client.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class KnowDetailCommentAdapter extends BaseMixtureAdapter<KnowCommentListData.DataBean> {

    private String tag = "KnowCircleAdapter";
    /**
     * Used only to start the picture-detail screen from openPicDetail.
     */
    private BaseCompatActivity activity;

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public KnowDetailCommentAdapter(BaseCompatActivity activity, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.activity = activity;
    }

    /**
     * Source of all header content; items in the adapter's own list feed only the comment rows.
     */
    private KnowledgeCircleData.DataBean.DataGroupsBean dataGroup;

    public void setDataGroup(KnowledgeCircleData.DataBean.DataGroupsBean dataGroup) {
        this.dataGroup = dataGroup;
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof TopViewHolder) {
            TopViewHolder holder = (TopViewHolder) baseViewHolder;
            holder.tvIntr.setText(dataGroup.getIntroduce());
            // With at least one image, a horizontal nested list shows them, and its click listener
            // hands the tapped position to openPicDetail.
            if (dataGroup.getDataGroupImages() != null && dataGroup.getDataGroupImages().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rvContentDisplay.setLayoutManager(layoutManager);
                KnowDetailPicAdapter adapter = new KnowDetailPicAdapter(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        openPicDetail(position);
                    }
                });
                holder.rvContentDisplay.setAdapter(adapter);
                adapter.update(dataGroup.getDataGroupImages());
            } else {
                // With no images, both the image list and the view paired with it are hidden.
                holder.rvContentDisplay.setVisibility(View.GONE);
                holder.tvContentDisplay.setVisibility(View.GONE);
            }
            String file = dataGroup.getFileUrl();
            // Without a file URL, the copy-link row becomes INVISIBLE, so it still takes up space,
            // and tvPostTeacher1 is shown; with a URL, tvPostTeacher1 is removed with GONE.
            if (file == null || TextUtils.isEmpty(file)) {
                holder.rlCopyLink.setVisibility(View.INVISIBLE);
                holder.tvPostTeacher1.setVisibility(View.VISIBLE);
            } else {
                holder.tvPostTeacher1.setVisibility(View.GONE);
            }

        } else {
            ViewHolder holder = (ViewHolder) baseViewHolder;
            // Comment rows take the avatar URL, nickname and text from the list item at this
            // position.
            KnowCommentListData.DataBean item = getItem(position);
            GlideUtil.loadUrl(item.getUserIcon(), holder.ivCommentIcon);
            holder.tvCommentName.setText(item.getUserNickName());
            holder.tvCommentContent.setText(item.getContent());
        }

    }


    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Type 1 only comes from position 0; the header holder gets the item click
                // listener so its four clickable labels can report taps.
                return new KnowDetailCommentAdapter.TopViewHolder(getView(R.layout.item_know_detail_top, parent), getItemClickListener());
            case 0:
            // Type 0 and any unknown type fall through to a comment row, which is built without a
            // click listener.
            default:
                return new KnowDetailCommentAdapter.ViewHolder(getView(R.layout.item_know_detail_comment, parent));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            // Positions after the first keep the base class's type, and buildViewHolder maps that
            // to a comment row unless it is 1.
            return super.getItemViewType(position);
        }
    }

    private void openPicDetail(int position) {
        Intent intent = new Intent(activity, SocialPicDetailActivity.class);
        ArrayList<String> url = new ArrayList<>();
        // Copies every image URL in display order, so the index in "selected" lines up with the
        // entry in "path". For example, tapping the second of three images sends index 1 with a
        // three-URL list.
        for (int i = 0; i < dataGroup.getDataGroupImages().size(); i++) {
            url.add(dataGroup.getDataGroupImages().get(i).getImageUrl());
        }
        intent.putStringArrayListExtra("path", url);
        intent.putExtra("selected", position);
        activity.startActivity(intent);
    }

    /**
     * Header row: its post-comment, teacher, copy-link and second teacher labels are clickable,
     * and the rest are display only.
     */
    static class TopViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_post_teacher1)
        TextView tvPostTeacher1;
        @BindView(R.id.tv_copy_link)
        TextView tvCopyLink;
        @BindView(R.id.tv_post_teacher)
        TextView tvPostTeacher;
        @BindView(R.id.rl_copy_link)
        LinearLayout rlCopyLink;
        @BindView(R.id.tv_intr)
        TextView tvIntr;
        @BindView(R.id.rv_content_display)
        RecyclerView rvContentDisplay;
        @BindView(R.id.tv_post_comment)
        TextView tvPostComment;
        @BindView(R.id.tv_content_display)
        TextView tvContentDisplay;

        TopViewHolder(View view,ItemClickListener clickListener) {
            super(view,clickListener);
            // bind must run first because the listener lines below dereference the bound fields;
            // the four labels route taps to this holder, which was given the adapter's item click
            // listener.
            ButterKnife.bind(this, view);
            tvPostComment.setOnClickListener(this);
            tvPostTeacher1.setOnClickListener(this);
            tvCopyLink.setOnClickListener(this);
            tvPostTeacher.setOnClickListener(this);
        }
    }

    /**
     * Comment row; it is built without a click listener and registers none itself.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_comment_icon)
        RoundedImageView ivCommentIcon;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.iv_user_vip)
        ImageView ivUserVip;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
