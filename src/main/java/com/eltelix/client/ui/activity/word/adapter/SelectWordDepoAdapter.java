/*
 * Shows a selectable list of WordDepoShowData entries, each a name and a count, with the clicked
 * entry highlighted. Only one view type is used: createViewHolderForType always builds a
 * ViewHolder from item_select_word_deps, and bindView casts the holder and hands it to bindItem.
 * Row clicks go to the holder, which was given the item click listener.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.word.WordDepoShowData;

public class SelectWordDepoAdapter extends BaseAdapter {
  private String tag = "AdressAdapter";

  @Override protected void bindView(BaseViewHolder holder, int position) {
    bindItem((ViewHolder) holder, position);
  }

  public SelectWordDepoAdapter(ItemClickListener itemClickListener) {
    super(itemClickListener);
  }

  protected void bindItem(ViewHolder holder, int position) {
    holder.tvContent.setText(((WordDepoShowData) getData().get(position)).getName());
    // Appending to a string turns the count into text, so setText shows the number itself rather
    // than treating it as a resource id.
    holder.tvNum.setText(((WordDepoShowData) getData().get(position)).getNum()+"");
    // Both branches set the background and both text colours, so a recycled row never keeps the
    // highlight of the item it showed before.
    if(((WordDepoShowData) getData().get(position)).isClick()){
      holder.rlSelectAll.setBackgroundResource(R.drawable.choosen_bar190725);
      holder.tvContent.setTextColor(Color.parseColor("#586ae3"));
      holder.tvNum.setTextColor(Color.parseColor("#586ae3"));
    }else{
      holder.rlSelectAll.setBackgroundColor(Color.parseColor("#ffffff"));
      holder.tvContent.setTextColor(Color.parseColor("#363636"));
      holder.tvNum.setTextColor(Color.parseColor("#363636"));
    }
  }

  @Override public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
    return createViewHolderForType(parent, viewType);
  }

  /**
   * viewType is ignored because every row uses the same layout.
   */
  public BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
    return new ViewHolder(getView(R.layout.item_select_word_deps, parent), getItemClickListener());
  }

  public class ViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_select_all)
    LinearLayout rlSelectAll;

    public ViewHolder(View view, ItemClickListener itemClickListener) {
      super(view, itemClickListener);
      ButterKnife.bind(this, view);
      view.setOnClickListener(this);
    }
  }
}
