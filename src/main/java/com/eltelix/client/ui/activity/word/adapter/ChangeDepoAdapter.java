/*
 * Lists word libraries from WordDepoListData.DataBean items, grouped by library type.
 * getItemViewType returns 0 for an item whose library type differs from the previous item's and 1
 * otherwise. createViewHolderForType turns 0 into a SignViewHolder over the header layout and 1
 * into a ViewHolder over the plain layout, and bindView fills whichever holder it is given. The
 * header variant adds a tag text and icon chosen by library type on top of the fields both
 * variants share. Items of one type get a single header only when they sit next to each other,
 * since only neighbours are compared.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.word.WordDepoListData;
import com.eltelix.client.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 类描述：备考词库adapter
 */
public class ChangeDepoAdapter extends BaseMixtureAdapter {
  private String tag = "SContentAdapter";
  private BaseCompatActivity activity;

  /**
   * Scratch value for getItemViewType; it is rewritten before each comparison, so the result for a
   * position does not depend on which positions were asked for before.
   */
  private int lastLibraryType = 0;

  /**
   * Hands holder creation to createViewHolderForType, so viewType here should be one of the values
   * getItemViewType returns.
   */
  @Override public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
    return createViewHolderForType(parent, viewType);
  }

  public ChangeDepoAdapter(BaseCompatActivity activity, ItemClickListener itemClickListener) {
    super(itemClickListener);
    this.activity = activity;
  }

  @Override protected void bindView(BaseViewHolder holder, int position) {

    // Library types 1, 2 and 3 each get their own tag text and icon; no other type changes them.
    if(holder instanceof SignViewHolder){
      SignViewHolder signViewHolder = (SignViewHolder) holder;
      if(((WordDepoListData.DataBean) getData().get(position)).getLibraryType()==1){
        ((SignViewHolder) holder).tvDepoTag.setText("PTE备考词库");
        ((SignViewHolder) holder).ivDepoTag.setImageResource(R.drawable.pte_list190725);
      }else if(((WordDepoListData.DataBean) getData().get(position)).getLibraryType()==2){
        ((SignViewHolder) holder).tvDepoTag.setText("雅思备考词库");
        ((SignViewHolder) holder).ivDepoTag.setImageResource(R.drawable.ielts_list190725);
      }
      else if(((WordDepoListData.DataBean) getData().get(position)).getLibraryType()==3){
        ((SignViewHolder) holder).tvDepoTag.setText("雅思分级词库");
        ((SignViewHolder) holder).ivDepoTag.setImageResource(R.drawable.fengji);
      }
      // The image URL is passed to GlideUtil.loadUrl with the rounded view. The counts are shown
      // with surrounding text: reciting 120 and userMaster 35 give "120人背过" and "掌握35词", and the
      // name is wrapped in 《》.
      GlideUtil.loadUrl(((WordDepoListData.DataBean) getData().get(position)).getImageUrl(), signViewHolder.ivAreaPic);
      signViewHolder.tvPersonNum.setText(((WordDepoListData.DataBean) getData().get(position)).getReciting()+"人背过");
      signViewHolder.tvDepoName.setText("《"+((WordDepoListData.DataBean) getData().get(position)).getName()+"》");
      signViewHolder.tvCompleteNum.setText("掌握"+((WordDepoListData.DataBean) getData().get(position)).getUserMaster()+"词");

      // isSelect equal to 1 picks one select icon and every other value picks the other; both
      // branches set the icon, so a recycled holder never keeps the previous item's state.
      if(((WordDepoListData.DataBean) getData().get(position)).getIsSelect()==1){
        signViewHolder.ivSelect.setImageResource(R.drawable.together_190726);
      }else{
        signViewHolder.ivSelect.setImageResource(R.drawable.chosen_190725);
      }
    } else{
      // Any holder that is not a SignViewHolder is cast to ViewHolder, which holds because these
      // are the only two holder kinds createViewHolderForType builds.
      ViewHolder viewHolder = (ViewHolder) holder;

      GlideUtil.loadUrl(((WordDepoListData.DataBean) getData().get(position)).getImageUrl(), viewHolder.ivAreaPic);
      viewHolder.tvPersonNum.setText(((WordDepoListData.DataBean) getData().get(position)).getReciting()+"人背过");
      viewHolder.tvDepoName.setText("《"+((WordDepoListData.DataBean) getData().get(position)).getName()+"》");
      viewHolder.tvCompleteNum.setText("掌握"+((WordDepoListData.DataBean) getData().get(position)).getUserMaster()+"词");

      if(((WordDepoListData.DataBean) getData().get(position)).getIsSelect()==1){
        viewHolder.ivSelect.setImageResource(R.drawable.together_190726);
      }else{
        viewHolder.ivSelect.setImageResource(R.drawable.chosen_190725);
      }
    }
  }

  /**
   * Maps 0 to the header layout item_depo_head and 1 to item_depo_comment; both holders receive
   * the adapter's item click listener.
   */
  public BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        return new SignViewHolder(getView(R.layout.item_depo_head, parent), getItemClickListener());
      case 1:
        return new ViewHolder(getView(R.layout.item_depo_comment, parent), getItemClickListener());
      default:
        return null;
    }
  }

  // The first item of each library type gets a header view (0), the rest a plain item view (1)
  @Override public int getItemViewType(int position) {
    // Worked example: library types [1, 1, 2, 2, 3] give view types [0, 1, 0, 1, 0]. Position 0
    // always takes the else branch and becomes a header.
    if(position!=0) lastLibraryType = ((WordDepoListData.DataBean) getData().get(position - 1)).getLibraryType();
    if(position!=0&&lastLibraryType==((WordDepoListData.DataBean) getData().get(position)).getLibraryType()) {
      if(lastLibraryType==((WordDepoListData.DataBean) getData().get(position)).getLibraryType()){
        return 1;
      }
    }else{
      lastLibraryType = ((WordDepoListData.DataBean) getData().get(position)).getLibraryType();
      return 0;
    }
    return super.getItemViewType(position);
  }


  /**
   * Header row that shows the library-type tag together with the first library of its group, plus
   * the fields it shares with ViewHolder.
   */
  public class SignViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_depo_tag)
    TextView tvDepoTag;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.iv_depo_tag)
    ImageView ivDepoTag;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_area_pic)
    RoundedImageView ivAreaPic;
    @BindView(R.id.tv_depo_name)
    TextView tvDepoName;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.rl_word_depository_pic)
    RelativeLayout rlWordDepositoryPic;
    @BindView(R.id.tv_complete_num)
    TextView tvCompleteNum;

    /**
     * ButterKnife.bind must come before tvReset is used, since it fills the fields. Clicks on
     * tvReset and on the whole row both go to this holder's own click handler, inherited from
     * BaseViewHolder, which was given itemClickListener.
     */
    public SignViewHolder(View view, ItemClickListener itemClickListener) {
      super(view, itemClickListener);
      ButterKnife.bind(this, view);
      tvReset.setOnClickListener(this);
      view.setOnClickListener(this);
    }
  }

  /**
   * Plain row for every library after the first of its type; it has the same fields as the header
   * except the tag text and icon.
   */
  public class ViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_area_pic)
    RoundedImageView ivAreaPic;
    @BindView(R.id.tv_depo_name)
    TextView tvDepoName;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.rl_word_depository_pic)
    RelativeLayout rlWordDepositoryPic;
    @BindView(R.id.tv_complete_num)
    TextView tvCompleteNum;
    @BindView(R.id.tv_reset)
    TextView tvReset;

    /**
     * Same order as in SignViewHolder: bind the fields first, then register the holder for clicks
     * on tvReset and on the row.
     */
    public ViewHolder(View view, ItemClickListener itemClickListener) {
      super(view, itemClickListener);
      ButterKnife.bind(this, view);
      tvReset.setOnClickListener(this);
      view.setOnClickListener(this);
    }
  }
}
