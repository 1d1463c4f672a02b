/*
 * Feeds a RecyclerView list that can start with one banner row above the course rows.
 * getItemViewType picks type 0 for position 0 once setMidBannerData has given non-null data, and
 * type 1 for other positions inside the data size. createViewHolderForType turns those types into
 * VpViewHolder or ViewHolder. bindView fills course rows from getItem(position). For the banner
 * row it rebuilds the shared fragments list with one MidBannerFragment per entry and attaches a
 * fresh pager adapter through the activity's fragment manager. setMidBannerData must be called
 * before the banner row binds, and banner rows need the two-argument constructor.
 */
package com.eltelix.client.ui.fragment.classes.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.classes.CourseListData;
import com.eltelix.client.entity.classes.MidBannerData;
import com.eltelix.client.ui.fragment.classes.MidBannerFragment;
import com.eltelix.client.ui.fragment.classes.ZoomOutPageTransformer;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends BaseMixtureAdapter<CourseListData.DataBean.ListBean> {

    /**
     * MyPagerAdapter holds this same list object, so clearing it also empties any pager adapter
     * that is already attached.
     */
    private List<BaseCompatFragment> fragments = new ArrayList<>();
    private ZoomOutPageTransformer pageTransformer;
    private BaseCompatActivity activity;
    private MidBannerData midBannerData;

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    public CourseListAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    /**
     * Only this constructor sets activity and pageTransformer, and setupBannerPager reads both.
     * The one-argument form suits lists with no banner row.
     */
    public CourseListAdapter(ItemClickListener itemClickListener, BaseCompatActivity activity) {
        super(itemClickListener);
        pageTransformer = new ZoomOutPageTransformer();
        this.activity = activity;
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            CourseListData.DataBean.ListBean item = getItem(position);
            GlideUtil.loadUrl(item.getCoverUrl(), viewHolder.ivVideoPic);
            viewHolder.tvVideoTitle.setText(item.getCoverTitle());
            viewHolder.tvPlayerCount.setText(item.getPeopleCount() + "");
            viewHolder.tvVideoTeacher.setText(item.getAuthor());
        } else {
            VpViewHolder viewHolder = (VpViewHolder) holder;
            // 填充banner数据
            fragments.clear();
            setupBannerPager(viewHolder.vpTopbannner, fragments);
        }
    }

    public BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new VpViewHolder(getView(R.layout.item_special_vp, parent), getItemClickListener());
            case 1:
                return new ViewHolder(getView(R.layout.item_course_list, parent), getItemClickListener());
            default:
                // View types other than 0 and 1 get null from this method.
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With banner data set and 5 items, position 0 gives type 0, positions 1 to 4 give type 1,
        // and position 5 falls to the base class. Without banner data, positions 0 to 4 are all
        // type 1.
        if (midBannerData != null && position == 0)
            return 0;
        if (position < getData().size())
            return 1;
        return super.getItemViewType(position);
    }

    static class VpViewHolder extends BaseViewHolder {
        @BindView(R.id.relevant_sign)
        TextView relevantSign;
        @BindView(R.id.vp_topbannner)
        CustomViewPager vpTopbannner;
        @BindView(R.id.next_sign)
        TextView nextSign;

        public VpViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_video_pic)
        RoundedImageView ivVideoPic;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_player_count)
        TextView tvPlayerCount;
        @BindView(R.id.tv_video_teacher)
        TextView tvVideoTeacher;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
    }

    private void setupBannerPager(CustomViewPager vpTopbannner, List<BaseCompatFragment> fragments) {
        // midBannerData is non-null here because only type 0 rows reach this method. A null or
        // empty banner list returns early and leaves the pager's current adapter in place.
        if (midBannerData.getData() == null || midBannerData.getData().size() <= 0)
            return;
        for (int i = 0; i < midBannerData.getData().size(); i++) {
            fragments.add(MidBannerFragment.newInstance(midBannerData.getData().get(i)));
        }
        // A new adapter is set on every bind, so the pages are rebuilt from the just-refilled
        // list.
        vpTopbannner.setAdapter(new MyPagerAdapter(activity.getSupportFragmentManager(), fragments));
        vpTopbannner.setPageTransformer(true, pageTransformer);
        // Keeps up to three pages on each side alive, so the neighbours the transformer scales
        // stay attached.
        vpTopbannner.setOffscreenPageLimit(3);
        // A negative margin of 1 dp, converted to pixels, pulls neighbouring pages slightly over
        // each other.
        vpTopbannner.setPageMargin(-DensityUtil.dip2px(getContext(), 1));
        // 启用滑动
        vpTopbannner.setPagingEnabled(true);
    }

    /**
     * Serves the banner fragments by index through a state pager adapter that saves and destroys
     * pages as they leave the kept range.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The initial empty list is replaced in the constructor by the caller's list, so both
         * refer to the same list.
         */
        private List<BaseCompatFragment> fragments = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fragmentManager, List<BaseCompatFragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes a data change recreate every page instead of reusing
            // existing ones.
            return POSITION_NONE;
        }

    }

    /**
     * Does not refresh the list by itself. The caller must trigger a rebind for position 0 to
     * switch to the banner row.
     */
    public void setMidBannerData(MidBannerData midBannerData) {
        this.midBannerData = midBannerData;
    }
}
