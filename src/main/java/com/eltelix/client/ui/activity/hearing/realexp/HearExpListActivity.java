package com.eltelix.client.ui.activity.hearing.realexp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 听力真经：听力回忆列表（HearExpContentFragment）和听力资源（HearPracticeFragment）
 */
public class HearExpListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    /**
     * fragments and titles are parallel lists, where tab i takes fragments[i] and titles[i]. Add
     * to both in the same order, or getPageTitle and getItem fall out of step.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hearexplist;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("听力真经");
        HearExpContentFragment expFragment = new HearExpContentFragment();
        Bundle args = new Bundle();
        // The first tab's fragment reads its mode from the "kind" argument, and this screen passes
        // 4.
        args.putInt("kind", 4);
        expFragment.setArguments(args);
        fragments.add(expFragment);
        fragments.add(new HearPracticeFragment());
        titles.add("听力回忆");
        titles.add("听力资源");
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewPager.setPagingEnabled(true);
        // The tab layout builds its tabs from the pager's adapter and page titles, so it is
        // attached only after setAdapter.
        tablayout.setViewPager(viewPager);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * getItem hands out the prebuilt instances. FragmentPagerAdapter calls it only when the
     * manager holds no fragment for that position, so after a restore the restored fragments are
     * shown instead.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
