/*
 * Shows the images of one dynamic entry in a RecyclerView and opens a full picture view when one
 * is tapped. getItemViewType picks a layout from the number of items and, for one or two items,
 * from the image's height and width. createHolderForViewType inflates the matching layout into one
 * of three holder classes. bindView then resizes the image when there are exactly two or three
 * items, loads the image URL and attaches a click handler. openPicDetail sends every item's URL
 * plus the tapped position to SocialPicDetailActivity, started from whichever activity or fragment
 * the adapter was built with.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.social.SocialExperienceDataNew.DataBean.DynamicDomainBean.ListBeanX;
import com.eltelix.client.ui.activity.social.SocialPicDetailActivity;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailAdpater extends BaseMixtureAdapter {

    private String tag = "DynamicDetailAdpater";

    /**
     * Only one of activity and fragment is assigned, by whichever constructor ran; openPicDetail
     * tests fragment first and otherwise uses activity.
     */
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;

    /**
     * 声明了什么类型，就返回什么类型的ViewHolder
     */
    //区分ViewHolder的类型
    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createHolderForViewType(parent, viewType);
    }

    public DynamicDetailAdpater(BaseCompatActivity activity) {
        this.activity = activity;
    }

    public DynamicDetailAdpater(BaseCompatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @param position       每一个item
     * @param baseViewHolder 通过不同的ViewHolder
     */
    @Override
    protected void bindView(BaseViewHolder baseViewHolder, final int position) {
        // The branch is chosen by holder class, not by view type number, so types 0 and 3 share
        // the vertical branch, 1 and 4 the horizontal one, and 2 and 5 the common one.
        ListBeanX item = (ListBeanX) getItem(position);
        if (baseViewHolder instanceof VertiacalViewHolder) {
            final VertiacalViewHolder vertiacalViewHolder = (VertiacalViewHolder) baseViewHolder;

            //有两张图片的时候，需要重设imageview的宽度
            if (getData().size()==2){
                // The screen width less dip2px(87) is halved in integer division, then dip2px(3)
                // is taken off: with a screen width of 1080 and dip2px giving 261 and 9, (1080 -
                // 261) / 2 = 409 and the width becomes 400.
                int imageWidth= ((ScreenUtil.getScreenWidth(getContext())- DensityUtil.dip2px(getContext(),87))/2);
                // The cast assumes the image's parent in each layout reaching this branch is a
                // LinearLayout.
                LinearLayout.LayoutParams param=(LinearLayout.LayoutParams) vertiacalViewHolder.ivVertical.getLayoutParams();
                param.width=imageWidth- DensityUtil.dip2px(getContext(),3);
                vertiacalViewHolder.ivVertical.setLayoutParams(param);
            }

            GlideUtil.loadUrl(item.getImageUrl(), vertiacalViewHolder.ivVertical);

            // Replaces the click listener the holder set on this image in its constructor, since a
            // view keeps a single OnClickListener; position is the one captured at this bind.
            vertiacalViewHolder.ivVertical.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPicDetail(position);
                }
            });

        } else if (baseViewHolder instanceof HorizontalViewHolder) {
            final HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder) baseViewHolder;

            //有两张图片的时候，需要重设imageview的宽度
            if (getData().size()==2){
                int imageWidth= ((ScreenUtil.getScreenWidth(getContext())- DensityUtil.dip2px(getContext(),87))/2);
                LinearLayout.LayoutParams param=(LinearLayout.LayoutParams) horizontalViewHolder.ivHorizontal.getLayoutParams();
                param.width=imageWidth- DensityUtil.dip2px(getContext(),3);
                horizontalViewHolder.ivHorizontal.setLayoutParams(param);
            }

            GlideUtil.loadUrl(item.getImageUrl(), horizontalViewHolder.ivHorizontal);

            horizontalViewHolder.ivHorizontal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPicDetail(position);
                }
            });
        } else if (baseViewHolder instanceof CommonViewHolder) {
            final CommonViewHolder commonViewHolder = (CommonViewHolder) baseViewHolder;

            //有三张图片的时候，需要重设imageview的宽度
            if (getData().size()==3){
                // Same sizing in thirds, applied only for exactly three items: with the numbers
                // above, (1080 - 261) / 3 = 273 and the width becomes 264; with four or more items
                // the width is not touched here.
                int imageWidth= ((ScreenUtil.getScreenWidth(getContext())- DensityUtil.dip2px(getContext(),87))/3);
                LinearLayout.LayoutParams param=(LinearLayout.LayoutParams) commonViewHolder.ivCommon.getLayoutParams();
                param.width=imageWidth- DensityUtil.dip2px(getContext(),3);
                commonViewHolder.ivCommon.setLayoutParams(param);
            }

            commonViewHolder.ivCommon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPicDetail(position);
                }
            });


            GlideUtil.loadUrl(item.getImageUrl(), commonViewHolder.ivCommon);
        }
    }

    /**
     * 根据类型创建对应的ViewHolder
     */
    public BaseViewHolder createHolderForViewType(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so it is one of 0 to 5; any other value would leave
        // holder null.
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new VertiacalViewHolder(getView(R.layout.dy_pic_vertical, parent),getItemClickListener());
                break;
            case 1:
                holder = new HorizontalViewHolder(getView(R.layout.dy_pic_horizontal, parent),getItemClickListener());
                break;
            case 2:
                holder = new CommonViewHolder(getView(R.layout.dy_pic_common, parent),getItemClickListener());
                break;

            // Types 3 to 5 pair the same holder classes with the layouts whose names end in 1.
            case 3:
                holder = new VertiacalViewHolder(getView(R.layout.dy_pic_vertical1, parent),getItemClickListener());
                break;
            case 4:
                holder = new HorizontalViewHolder(getView(R.layout.dy_pic_horizontal1, parent),getItemClickListener());
                break;
            case 5:
                holder = new CommonViewHolder(getView(R.layout.dy_pic_common1, parent),getItemClickListener());
                break;
        }
        return holder;
    }

    /**
     * 根据逻辑的行，设置对应的类型
     */
    @Override
    public int getItemViewType(int position) {
        ////1.只有一张图片
        if (getData().size() == 1) {
            // Height over width, computed in float: 1600 / 1000 = 1.6 gives type 0, 600 / 1000 =
            // 0.6 gives type 1, and 1000 / 1000 = 1.0, between the two bounds, gives type 5.
            double width = ((float) ((ListBeanX) getItem(position)).getHeight() / ((ListBeanX) getItem(position)).getWidth());
            if (width > 1.3) {
                return 0; //大于1.3 竖图片
            } else if (width < 0.75) { // 小于0.75 横图片
                return 1;
            } else {
                return 5;//普通的图片
            }

        } else if (getData().size() == 2) {  // 2张图片
            // Only item 0 is checked, so both cells get the same type; a square first image, with
            // height equal to width, falls to type 4.
            if (((ListBeanX) getItem(0)).getHeight() > ((ListBeanX) getItem(0)).getWidth()) {   //判断是横还是竖图片
                //竖图
                return 3;
            } else {
                //横图
                return 4;
            }


        } else if (getData().size()>2) {  //每行3个图片
            // Three or more items all use type 2 with the plain common layout.
            return 2;
        }
        return getItemViewType(position);
    }


    //跳转到图片详情页面
    private void openPicDetail(int position) {
        // URLs are collected in data order, so the "selected" extra equals the tapped image's
        // index in the "path" list.
        if (fragment != null) {
            Intent intent = new Intent(fragment.getActivity(), SocialPicDetailActivity.class);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                list.add(((ListBeanX) getData().get(i)).getImageUrl());
            }

            intent.putStringArrayListExtra("path", (ArrayList<String>) list);
            intent.putExtra("selected", position);
            fragment.getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(activity, SocialPicDetailActivity.class);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                list.add(((ListBeanX) getData().get(i)).getImageUrl());
            }

            intent.putStringArrayListExtra("path", (ArrayList<String>) list);
            intent.putExtra("selected", position);
            activity.startActivity(intent);
        }

    }


    /**
     * Holder for types 0 and 3; ButterKnife.bind must run before ivVertical is touched, because it
     * fills that field.
     */
    static class VertiacalViewHolder extends BaseViewHolder {
        @BindView(R.id.dy_pic_vertical)
        ImageView ivVertical;

        public VertiacalViewHolder(View itemView,ItemClickListener clickListener) {
            super(itemView,clickListener);
            ButterKnife.bind(this, itemView);
            ivVertical.setOnClickListener(this);
        }
    }

    /**
     * Holder for types 1 and 4; the listener it sets on ivHorizontal is replaced once bindView
     * runs.
     */
    static class HorizontalViewHolder extends BaseViewHolder {
        @BindView(R.id.dy_pic_horizontal)
        ImageView ivHorizontal;

        public HorizontalViewHolder(View itemView,ItemClickListener clickListener) {
            super(itemView,clickListener);
            ButterKnife.bind(this, itemView);
            ivHorizontal.setOnClickListener(this);
        }
    }

    /**
     * Holder for types 2 and 5, bound to dy_pic_common in either layout.
     */
    static class CommonViewHolder extends BaseViewHolder {
        @BindView(R.id.dy_pic_common)
        ImageView ivCommon;

        public CommonViewHolder(View itemView,ItemClickListener clickListener) {
            super(itemView,clickListener);
            ButterKnife.bind(this, itemView);
            ivCommon.setOnClickListener(this);
        }
    }
}
