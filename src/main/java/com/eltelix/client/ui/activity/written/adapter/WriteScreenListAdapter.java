/*
 * Shows a list of string labels in a RecyclerView, each with an icon chosen by its label and a
 * selected or unselected look taken from a parallel list of state strings. The caller passes an
 * ItemClickListener to the constructor and supplies the state list through setSelectStates.
 * BaseAdapter calls createCustomViewHolder and bindView, which forward to createScreenViewHolder
 * and bindScreenItem. Entry i of the state list sets the style of label i, so the two lists must
 * line up by position.
 */
package com.eltelix.client.ui.activity.written.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class WriteScreenListAdapter extends BaseAdapter<String, BaseViewHolder> {
    /**
     * Per-position state strings, where only the exact value "true" counts and any other value
     * gives the other style. The list starts empty, so binding any item before setSelectStates
     * throws IndexOutOfBoundsException.
     */
    private List<String> selectedStates = new ArrayList<>();

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast assumes every holder passed in was built by createCustomViewHolder; any other
        // BaseViewHolder subtype would throw ClassCastException.
        bindScreenItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createScreenViewHolder(parent, viewType);
    }

    public WriteScreenListAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public ViewHolder createScreenViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_write_screen through the base adapter and gives the holder the adapter's
        // click listener, so row taps reach the listener passed to the constructor.
        return new ViewHolder(getView(R.layout.item_write_screen, parent), getItemClickListener());
    }

    protected void bindScreenItem(ViewHolder holder, int position) {
        // With null or empty data nothing is bound. Otherwise position must be a valid index into
        // both getData() and selectedStates.
        if (getData() != null && getData().size() > 0) {
            // A null label would throw NullPointerException on this string switch. Each known
            // label picks its own pair of drawables: the plain one when its state is "true" and
            // the _b variant otherwise. For example, label "柱状" with state "false" shows
            // w2_zhuzhuang_b.
            switch (getData().get(position)) {
                case "全部":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_quanbu);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_quanbu_b);
                    }
                    break;
                case "政府":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_zhengfu);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_zhenfu_b);
                    }
                    break;
                case "教育":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_jiaoyu);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_jiaoyu_b);
                    }
                    break;
                case "环境":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_huanjing);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_huanjing_b);
                    }
                    break;
                case "犯罪":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_fanzui);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_fanzui_b);
                    }
                    break;
                case "工作":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_gongzuo);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_gongzuo_b);
                    }
                    break;
                case "科技":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_keji);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_keji_b);
                    }
                    break;
                case "媒体":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_meiti);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_meiti_b);
                    }
                    break;
                case "社会":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_shehui);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_shehui_b);
                    }
                    break;
                case "文化":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_wenhua);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_wenhua_b);
                    }
                    break;
                case "健康":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_jiankang);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_jiankang_b);
                    }
                    break;
                case "国际":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_guoji);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_guoji_b);
                    }
                    break;
                case "旅游":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_lvyou);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_lvyou_b);
                    }
                    break;
                // From this case down the labels map to w2_ drawables; the cases above use w1_
                // drawables.
                case "柱状":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w2_zhuzhuang);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w2_zhuzhuang_b);
                    }
                    break;
                case "饼图":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w2_bigntu);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w2_bigntu_b);
                    }
                    break;
                case "表格":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w2_biaoge);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w2_biaoge_b);
                    }
                    break;
                case "地图":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w2_ditu);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w2_ditu_b);
                    }
                    break;
                case "书信":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w2_shuxin);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w2_shuxin_b);
                    }
                    break;
                case "混合":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w2_hunhe);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w2_hunhe_b);
                    }
                    break;
                case "折线":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w2_zhexian);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w2_zhexian_b);
                    }
                    break;
                case "流程":
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w2_liucheng);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w2_liucheng_b);
                    }
                    break;
                // Any label not listed falls back to the same two drawables as the first case.
                default:
                    if (selectedStates.get(position).equals("true")) {
                        holder.itemIcon.setImageResource(R.drawable.w1_quanbu);
                    } else {
                        holder.itemIcon.setImageResource(R.drawable.w1_quanbu_b);
                    }
                    break;
            }

            // The same state check drives the text and background. "true" gives #333333 text on
            // #ffffff in normal weight; any other value gives bold #5076e5 text on #f7faff. Both
            // branches set the fake-bold flag on the paint, so a recycled row does not keep the
            // weight of the row it showed before.
            if (selectedStates.get(position).equals("true")) {
                holder.itemTv.setTextColor(Color.parseColor("#333333"));
                holder.writeItemScreenRl.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.itemTv.getPaint().setFakeBoldText(false); //去掉粗体

            } else {
                holder.itemTv.setTextColor(Color.parseColor("#5076e5"));
                holder.writeItemScreenRl.setBackgroundColor(Color.parseColor("#f7faff"));
                holder.itemTv.getPaint().setFakeBoldText(true); //加粗
            }
            // The label text is set last and is the raw data string, whatever the state.
            holder.itemTv.setText((CharSequence) getData().get(position));

        }
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up at
     * the next bind. Nothing is redrawn here, so the adapter must be notified after states change.
     */
    public void setSelectStates(List<String> selectedStates) {
        this.selectedStates = selectedStates;
    }

    /**
     * Holds the icon, the row container and the label views, which ButterKnife fills from the
     * BindView ids.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_icon)
        RoundedImageView itemIcon;
        @BindView(R.id.write_item_screen_rl)
        RelativeLayout writeItemScreenRl;
        @BindView(R.id.item_tv)
        TextView itemTv;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // bind fills the three fields through the generated ViewBinding class and throws if
            // the inflated layout lacks any of the ids.
            ButterKnife.bind(this, itemView);
            // The holder itself acts as the click listener for the whole item view.
            itemView.setOnClickListener(this);
        }
    }
}
