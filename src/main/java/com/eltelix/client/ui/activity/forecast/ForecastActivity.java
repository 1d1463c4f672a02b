/*
 * Shows a titled screen with three swipeable tabs, each a `ForecastFragment` created with a
 * different number, and records page start and end with the analytics agent. The inner pager
 * adapter reads the activity's `fragments` and `titles` lists by position, so both lists must be
 * filled in matching order before the adapter is set. `onCreate` binds the views and starts page
 * tracking, and `onDestroy` ends it under the same `pageName`. Both header icons close the screen.
 */
package com.eltelix.client.ui.activity.forecast;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.widgets.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ForecastActivity extends BaseActivity {
    /**
     * Position i here pairs with `titles` at position i; the pager reads both lists by that index.
     */
    private ArrayList<ForecastFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    private String pageName = "ForecastActivity";
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_writerealexp;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("月度预测");
        // Arguments 1, 2 and 3 line up with the three titles added below, in the same order.
        fragments.add(ForecastFragment.newInstance(1));
        fragments.add(ForecastFragment.newInstance(2));
        fragments.add(ForecastFragment.newInstance(3));
        titles.add("口语");
        titles.add("大作文");
        titles.add("小作文");
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with three pages keeps every page alive while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPagingEnabled(true);
        tablayout.setViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with `onPageEnd` in `onDestroy` using the same `pageName`.
        MobclickAgent.onPageStart(pageName); //统计页面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd(pageName);
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Both icons do the same thing and close the activity.
            case R.id.iv_right:
                finish();
                break;
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from `fragments` alone, so `titles` needs at least as many
            // entries or `getPageTitle` would go out of range.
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
