/*
 * Shows experience entries from SocialExperienceData community posts in a RecyclerView with the
 * item_expdetail_list layout. Each holder is created by createExpDetailViewHolder and then filled
 * in bindExpDetail from the list entry at its position. Content, title and label are shown as
 * given. The experience text is shown or hidden, together with its companion view, depending on
 * whether it is empty.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.social.SocialExperienceData;

/**
 * 经验详情列表适配器
 */
public class ExpDetailListAdapter0 extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast relies on the holder having come from createExpDetailViewHolder.
        bindExpDetail((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createExpDetailViewHolder(parent, viewType);
    }

    protected void bindExpDetail(ViewHolder baseViewHolder, int position) {
        // Rows are expected to be CommunityPostDomainBean.ListBean objects; any other type fails
        // this cast.
        final SocialExperienceData.DataBean.DynamicDomainBean.CommunityPostDomainBean.ListBean item = (SocialExperienceData.DataBean.DynamicDomainBean.CommunityPostDomainBean.ListBean) getItem(position);
        // Hides both views for an entry without experience text; the visibility lines below then
        // set both views again for either case.
        if (TextUtils.isEmpty(item.getExperience())) {
            baseViewHolder.expDetailListOnly.setVisibility(View.GONE);
            baseViewHolder.expDetailtv.setVisibility(View.GONE);
        }
        baseViewHolder.expDetailListContent.setText(item.getContent());
        baseViewHolder.expDetailListTheme.setText(item.getTitle());
        baseViewHolder.expDetailListKind.setText(item.getLabel());
        // Setting VISIBLE as well as GONE here matters for recycled holders: one hidden for an
        // earlier entry shows again when the new entry has experience text.
        baseViewHolder.expDetailListOnly.setVisibility(TextUtils.isEmpty(item.getExperience()) ? View.GONE : View.VISIBLE);
        baseViewHolder.expDetailtv.setVisibility(TextUtils.isEmpty(item.getExperience()) ? View.GONE : View.VISIBLE);
        baseViewHolder.expDetailListOnly.setText(item.getExperience());
    }

    public BaseViewHolder createExpDetailViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used; all rows share one layout.
        ViewHolder holder = new ViewHolder(getView(R.layout.item_expdetail_list, parent));
        return holder;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.exp_detail_list_kind)
        TextView expDetailListKind;

        @BindView(R.id.exp_detail_list_theme)
        TextView expDetailListTheme;

        @BindView(R.id.exp_detail_list_content)
        TextView expDetailListContent;

        @BindView(R.id.exp_detail_list_only)
        TextView expDetailListOnly;

        @BindView(R.id.exp_detail_tv)
        TextView expDetailtv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
