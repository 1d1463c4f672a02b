/*
 * Feeds a RecyclerView course list with three kinds of rows. The header at position 0 holds two
 * swipeable banners and four public-class images, then come ordinary course rows, and the last
 * position is a load-more row. getItemViewType picks the row kind from the position,
 * createViewHolderForType inflates the matching layout, and bindView fills it from the adapter's
 * data list or from the banner data passed in through the setters. The live-video and mid-banner
 * data must be set before the header row binds, because the banner loaders call getData on them
 * directly. Banner pages are fragments hosted by the parent fragment's child FragmentManager.
 */
package com.eltelix.client.ui.fragment.classes.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.classes.CourseListData;
import com.eltelix.client.entity.classes.LiveVideoData;
import com.eltelix.client.entity.classes.MidBannerData;
import com.eltelix.client.entity.classes.PublicClassesData;
import com.eltelix.client.ui.activity.webview.ClassesRecommendActivity;
import com.eltelix.client.ui.fragment.classes.MidBannerFragment;
import com.eltelix.client.ui.fragment.classes.TopBannerFragment;
import com.eltelix.client.ui.fragment.classes.ZoomOutPageTransformer;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter1 extends BaseMixtureAdapter {

    /**
     * These adapter-level view fields are filled only by CourseListAdapter1_ViewBinding. bindView
     * reads the same-named fields on the BannerViewHolder instead.
     */
    @BindView(R.id.live_sign)
    TextView liveSign;
    @BindView(R.id.vp_topbannner)
    CustomViewPager vpTopbannner;
    @BindView(R.id.course_sign)
    TextView courseSign;
    @BindView(R.id.tv_mid_more)
    TextView tvMidMore;
    @BindView(R.id.vp_midbannner)
    CustomViewPager vpMidbannner;
    @BindView(R.id.public_sign)
    TextView publicSign;
    @BindView(R.id.iv_speak)
    ImageView ivSpeak;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.rl_public_1)
    LinearLayout rlPublic1;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    @BindView(R.id.iv_write)
    ImageView ivWrite;
    @BindView(R.id.rl_public_2)
    LinearLayout rlPublic2;
    @BindView(R.id.writenew_sign)
    TextView writenewSign;

    private LiveVideoData liveVideoData;
    private MidBannerData midBannerData;
    /**
     * These page lists are reused for every header bind. bindView clears them before refilling,
     * and each MyPagerAdapter keeps a reference to the same list object.
     */
    private List<BaseCompatFragment> topBannerFragments = new ArrayList<>();
    private List<BaseCompatFragment> midBannerFragments = new ArrayList<>();

    /**
     * One transformer instance is shared by both banner pagers.
     */
    private ZoomOutPageTransformer pageTransformer;
    private PublicClassesData publicClassesData;

    public CourseListAdapter1(BaseCompatFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        // Supplies the child FragmentManager for the banner pages and opens the recommendation
        // screen on a "more" click.
        this.parentFragment = fragment;
        pageTransformer = new ZoomOutPageTransformer();
    }

    private BaseCompatFragment parentFragment;

    private String tag = CourseListAdapter1.class.getSimpleName();

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // The base adapter receives one of the three holder kinds, chosen by viewType.
        return createViewHolderForType(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The header row rebuilds both banners from scratch every time it binds, then shows or
        // hides the public-class section.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            // Clearing first keeps pages from piling up across rebinds. Without it, a second bind
            // would append a further set of fragments to the same lists the pagers read.
            topBannerFragments.clear();
            midBannerFragments.clear();
            loadTopBanners(viewHolder.vpTopbannner, topBannerFragments);
            loadMidBanners(viewHolder.vpMidbannner, midBannerFragments);
            viewHolder.tvMidMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parentFragment.openActivity(ClassesRecommendActivity.class,new Bundle());
                }
            });
            // The public section is shown whenever the list exists. An empty list still shows it,
            // just without loading any images.
            if(publicClassesData!=null&&publicClassesData.getData()!=null){
                viewHolder.rlPublicSign.setVisibility(View.VISIBLE);
                viewHolder.rlPublic1.setVisibility(View.VISIBLE);
                viewHolder.rlPublic2.setVisibility(View.VISIBLE);
                for (int i = 0; i < publicClassesData.getData().size(); i++) {
                    PublicClassesData.DataBean dataBean = publicClassesData.getData().get(i);
                    // Up to four entries map by index to the speak, listen, read and write images.
                    // Entries past index 3 match no case and are skipped. For example, two entries
                    // load only ivSpeak and ivListen.
                    switch (i){
                        case 0:
                            GlideUtil.loadUrl(dataBean.getBackImgUrl(),viewHolder.ivSpeak);
                            break;
                        case 1:
                            GlideUtil.loadUrl(dataBean.getBackImgUrl(),viewHolder.ivListen);
                            break;
                        case 2:
                            GlideUtil.loadUrl(dataBean.getBackImgUrl(),viewHolder.ivRead);
                            break;
                        case 3:
                            GlideUtil.loadUrl(dataBean.getBackImgUrl(),viewHolder.ivWrite);
                            break;
                    }
                }
            }else{
                viewHolder.rlPublicSign.setVisibility(View.GONE);
                viewHolder.rlPublic1.setVisibility(View.GONE);
                viewHolder.rlPublic2.setVisibility(View.GONE);
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Positions count the header and bottom rows too, so the item at this same position is
            // cast to ListBean.
            CourseListData.DataBean.ListBean listBean = (CourseListData.DataBean.ListBean) getItem(position);
            GlideUtil.loadUrl(listBean.getCoverUrl(), itemViewHolder.ivVideoPic);
            itemViewHolder.tvVideoTitle.setText(listBean.getCoverTitle());
            // Appending an empty string converts the count to a String before it is passed to
            // setText.
            itemViewHolder.tvPlayerCount.setText(listBean.getPeopleCount() +"");
            itemViewHolder.tvVideoTeacher.setText(listBean.getAuthor());
        } else {//bottom loadmore view
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;

        }
    }

    /**
     * Maps the types from getItemViewType to layouts: 0 is the header, 1 a course row and 2 the
     * load-more row. Any other type yields null.
     */
    public BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0://banner view
                return new BannerViewHolder(getView(R.layout.item_classes_banner, parent), getItemClickListener());
            case 1://normal view
                return new ItemViewHolder(getView(R.layout.item_course_list, parent), getItemClickListener());
            case 2:// bottom view
                return new BottomViewHolder(getView(R.layout.item_course_list_bottom, parent), getItemClickListener());
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return 0;
        }
        // The last index of the data list is the load-more row. With 12 items, for example,
        // position 11 returns 2 and positions 1 to 10 fall through.
        if (position == getData().size() - 1) {//bottom view
            return 2;
        }
        // All other positions become course rows, unless the base adapter reports
        // Integer.MAX_VALUE, which is returned unchanged.
        if (super.getItemViewType(position) != Integer.MAX_VALUE) {
            return 1;
        }

        return super.getItemViewType(position);
    }


    /**
     * Builds one MidBannerFragment per entry into fragments and attaches them to the pager. With a
     * null or empty list the pager is left untouched.
     */
    private void loadMidBanners(CustomViewPager vpBanner, List<BaseCompatFragment> fragments) {
        if (midBannerData.getData()!=null&&midBannerData.getData().size() > 0) {
            for (int i = 0; i < midBannerData.getData().size(); i++) {
                MidBannerData.DataBean dataBean = midBannerData.getData().get(i);
                fragments.add(MidBannerFragment.newInstance(dataBean));
            }
            // A fresh pager adapter is set on each bind. The pager pages come from the parent
            // fragment's child manager, not the activity's manager.
            vpBanner.setAdapter(new MyPagerAdapter(parentFragment.getChildFragmentManager(), fragments));
          vpBanner.setPageTransformer(true, pageTransformer);
            // Up to three pages on each side stay alive, and the negative 6dp margin makes
            // neighbouring pages overlap the current one.
            vpBanner.setOffscreenPageLimit(3);
            vpBanner.setPageMargin(-DensityUtil.dip2px(getContext(), 6));
            vpBanner.setPagingEnabled(true);
        }
    }

    /**
     * Works like loadMidBanners but with TopBannerFragment pages, a 12dp overlap and extra side
     * margins on the pager itself.
     */
    private void loadTopBanners(CustomViewPager vpBanner, List<BaseCompatFragment> fragments) {
        if (liveVideoData.getData() != null && liveVideoData.getData().size() > 0) {
            for (int i = 0; i < liveVideoData.getData().size(); i++) {//加载所有图片
                LiveVideoData.DataBean dataBean = liveVideoData.getData().get(i);
                fragments.add(TopBannerFragment.newInstance(dataBean));
            }
            vpBanner.setAdapter(new MyPagerAdapter(parentFragment.getChildFragmentManager(), fragments));
           vpBanner.setPageTransformer(true, pageTransformer);

            vpBanner.setOffscreenPageLimit(3);
            vpBanner.setPageMargin(-DensityUtil.dip2px(getContext(), 12));
            vpBanner.setPagingEnabled(true);
            // The cast requires the pager's parent to be a LinearLayout, otherwise it throws
            // ClassCastException. The pager ends up inset 13dp on the left and 15dp on the right.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vpBanner.getLayoutParams();
            linearParams.leftMargin = DensityUtil.dip2px(getContext(), 13);
            linearParams.rightMargin = DensityUtil.dip2px(getContext(), 15);
            vpBanner.setLayoutParams(linearParams);
        }
    }

    /**
     * Serves banner fragments to a pager. It keeps the caller's list, so clearing or refilling
     * that list changes what the pager shows once it refreshes.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<BaseCompatFragment> fragments = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm, List<BaseCompatFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every page as stale on notifyDataSetChanged, so all pages are
            // rebuilt from the current list.
            return POSITION_NONE;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


    /**
     * Must be set before the header row binds, because loadTopBanners reads this object without a
     * null check on it.
     */
    public void setLiveVideoData(LiveVideoData liveVideoData) {
        this.liveVideoData = liveVideoData;
    }

    /**
     * Must be set before the header row binds, because loadMidBanners reads it directly.
     */
    public void setMidBannerData(MidBannerData midBannerData) {
        this.midBannerData = midBannerData;
    }

    /**
     * banner VIew holder
     */
    static class BannerViewHolder extends BaseViewHolder {
        @BindView(R.id.live_sign)
        TextView liveSign;
        @BindView(R.id.vp_topbannner)
        CustomViewPager vpTopbannner;
        @BindView(R.id.course_sign)
        TextView courseSign;
        @BindView(R.id.tv_mid_more)
        TextView tvMidMore;
        @BindView(R.id.vp_midbannner)
        CustomViewPager vpMidbannner;
        @BindView(R.id.public_sign)
        TextView publicSign;
        @BindView(R.id.iv_speak)
        ImageView ivSpeak;
        @BindView(R.id.iv_listen)
        ImageView ivListen;
        @BindView(R.id.rl_public_1)
        LinearLayout rlPublic1;
        @BindView(R.id.iv_read)
        ImageView ivRead;
        @BindView(R.id.iv_write)
        ImageView ivWrite;
        @BindView(R.id.rl_public_2)
        LinearLayout rlPublic2;
        /**
         * Only the holder declares rlPublicSign. bindView shows or hides it together with
         * rlPublic1 and rlPublic2.
         */
        @BindView(R.id.rl_public_sign)
        RelativeLayout rlPublicSign;
        @BindView(R.id.writenew_sign)
        TextView writenewSign;
        /**
         * After binding, the holder registers itself as click listener on the four public-class
         * images. The row as a whole gets no listener here.
         */
        public BannerViewHolder(View v, ItemClickListener itemClickListener) {
            super(v, itemClickListener);
            ButterKnife.bind(this, v);
            ivListen.setOnClickListener(this);
            ivRead.setOnClickListener(this);
            ivWrite.setOnClickListener(this);
            ivSpeak.setOnClickListener(this);
        }
    }

    /**
     * load more  view holder
     */
    static class BottomViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_loadmore)
        ImageView ivLoadMore;

        /**
         * Only the load-more image is clickable, not the whole bottom row.
         */
        public BottomViewHolder(View v, ItemClickListener itemClickListener) {
            super(v, itemClickListener);
            ButterKnife.bind(this, v);
            ivLoadMore.setOnClickListener(this);
        }
    }


    /**
     * normal viewHolder
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_video_pic)
        RoundedImageView ivVideoPic;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_player_count)
        TextView tvPlayerCount;
        @BindView(R.id.tv_video_teacher)
        TextView tvVideoTeacher;

        public ItemViewHolder(View v, ItemClickListener itemClickListener) {
            super(v, itemClickListener);
            // The whole row is the click target for course rows. Setting it before
            // ButterKnife.bind is fine because it uses v, not a bound field.
            v.setOnClickListener(this);
            ButterKnife.bind(this, v);
        }

    }

    public PublicClassesData getPublicClassesData() {
        return publicClassesData;
    }

    /**
     * Read each time the header binds. Null hides the public-class section.
     */
    public void setPublicClassesData(PublicClassesData publicClassesData) {
        this.publicClassesData = publicClassesData;
    }
}
