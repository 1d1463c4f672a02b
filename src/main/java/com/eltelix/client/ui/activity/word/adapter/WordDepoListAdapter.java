/*
 * Lists DepoWordListData.DataBean entries as a word and its translation, using one row layout for
 * all items. bindView casts the holder to ViewHolder and passes it to bindItem. Rows report clicks
 * through the holder, which receives the adapter's item click listener.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.word.DepoWordListData;

public class WordDepoListAdapter extends BaseAdapter {
  private String tag = "AdressAdapter";

  @Override protected void bindView(BaseViewHolder holder, int position) {
    bindItem((ViewHolder) holder, position);
  }

  public WordDepoListAdapter(ItemClickListener itemClickListener) {
    super(itemClickListener);
  }

  protected void bindItem(ViewHolder holder, int position) {
    holder.tvWord.setText(((DepoWordListData.DataBean) getData().get(position)).getWord());
    // A null translation clears the text instead of leaving the previous item's translation on a
    // recycled row.
    if(((DepoWordListData.DataBean) getData().get(position)).getTranslation()!=null){
      holder.tvWordTrans.setText(((DepoWordListData.DataBean) getData().get(position)).getTranslation());
    }else{
      holder.tvWordTrans.setText("");
    }
  }

  @Override public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
    return createViewHolderForType(parent, viewType);
  }

  public BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
    // viewType is unused; every row is built from item_word_depo_list.
    return new ViewHolder(getView(R.layout.item_word_depo_list, parent), getItemClickListener());
  }

  public class ViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_word_trans)
    TextView tvWordTrans;

    public ViewHolder(View view, ItemClickListener itemClickListener) {
      super(view, itemClickListener);
      // bind fills tvWord and tvWordTrans before any bindItem call can read them.
      ButterKnife.bind(this, view);
      view.setOnClickListener(this);
    }
  }
}
