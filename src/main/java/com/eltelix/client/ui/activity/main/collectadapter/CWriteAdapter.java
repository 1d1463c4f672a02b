/*
 * Fills a list of collected writing materials, where each CollectorWriteData.DataBean becomes one
 * item_writecontent_collect row. The base adapter asks createCustomViewHolder for a holder, which
 * delegates to createItemViewHolder. It then calls bindView, which casts the holder to ViewHolder
 * and hands it to bindItem to copy the type name, tags, title, image and date into the row's
 * views. Row taps go to the ItemClickListener passed into the constructor.
 */
package com.eltelix.client.ui.activity.main.collectadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.collector.CollectorWriteData;
import com.eltelix.client.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description: 写作素材收藏的adapter
 */
public class CWriteAdapter extends BaseAdapter<CollectorWriteData.DataBean, BaseViewHolder> {

    private String tag = "SContentAdapter";
    private BaseCompatFragment fragment;

    public CWriteAdapter(BaseCompatFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
    }

    /**
     * 返回默认的item view 对应的ViewHolder
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passes the base adapter's click listener on, so every row reports taps to the listener
        // given to the constructor.
        return new ViewHolder(getView(R.layout.item_writecontent_collect, parent), getItemClickListener());
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast holds for holders made by createItemViewHolder, the only holder factory in this
        // class.
        bindItem((ViewHolder) holder, position);
    }

    protected void bindItem(ViewHolder holder, int position) {
        holder.tvWriteType.setText(getData().get(position).getTypeName());
        // Holders are recycled, so every optional view is explicitly set to visible or gone;
        // dropping an else branch would let a row keep a tag or image from the item it showed
        // before.
        if (getData().get(position).getGambit()!= null){
            holder.tag1.setText(getData().get(position).getGambit());
            holder.tag1.setVisibility(View.VISIBLE);
        } else {
            holder.tag1.setVisibility(View.GONE);
        }

        // The article text wins, and the theme becomes the title only when article is null.
        if (getData().get(position).getArticle() != null) {
            holder.title.setText( "" + getData().get(position).getArticle());
        } else {
            holder.title.setText("" + getData().get(position).getTheme());
        }

        if (getData().get(position).getQuarter() == 1) {
            holder.tag2.setVisibility(View.VISIBLE);
        } else {
            holder.tag2.setVisibility(View.GONE);
        }

        if ( getData().get(position).getImageUrl() != null){
            GlideUtil.loadUrl(getData().get(position).getImageUrl(), holder.ivContentType);
            holder.ivContentType.setVisibility(View.VISIBLE);
        } else {
            holder.ivContentType.setVisibility(View.GONE);
        }

        // new Date reads createTime as epoch milliseconds; the pattern yields a ten-character
        // string, and substring(2) drops the two century digits, leaving yy/MM/dd in eight
        // characters.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        holder.adress.setVisibility(View.VISIBLE);
        String timeStr = simpleDateFormat.format(new Date(getData().get(position).getCreateTime()));
        String dateString = timeStr.substring(2, timeStr.length());  //去掉前两个数字
        holder.adress.setText("" + dateString);

    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.iv_content_type)
        RoundedImageView ivContentType;
        @BindView(R.id.tv_write_type)
        TextView tvWriteType;
        @BindView(R.id.tag1)
        TextView tag1;
        @BindView(R.id.tag2)
        TextView tag2;
        @BindView(R.id.adress)
        TextView adress;

        public ViewHolder(View itemView, ItemClickListener eventListener) {
            super(itemView, eventListener);

            ButterKnife.bind(this, itemView);
            // Sends whole-row taps to the holder's own onClick from BaseViewHolder, which received
            // eventListener through the super call.
            itemView.setOnClickListener(this);
        }
    }

}
