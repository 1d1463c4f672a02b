/*
 * Hosts a swipeable screen of five RealExperienceFragment pages, created with the numbers 1 to 5,
 * under a tab strip. initView fills the fragment list and the title list in matching order and
 * gives the ViewPager an inner MyPagerAdapter that reads both lists by position. The
 * SlidingTabLayout then takes its labels from that adapter. Tapping the right-hand image closes
 * the screen.
 */
package com.eltelix.client.ui.activity.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.ui.activity.main.fragment.RealExperienceFragment;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class CollectorActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.vp_collector)
    CustomViewPager vpCollector;
    /**
     * Page i shows fragments.get(i) and is labelled titles.get(i); getCount follows this list
     * only, so a title list shorter than it makes getPageTitle throw IndexOutOfBoundsException.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        fragments.add(RealExperienceFragment.newInstance(1));
        fragments.add(RealExperienceFragment.newInstance(2));
        fragments.add(RealExperienceFragment.newInstance(3));
        fragments.add(RealExperienceFragment.newInstance(4));
        fragments.add(RealExperienceFragment.newInstance(5));
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titles.add("真经");
        titles.add("跟读");
        titles.add("剑雅");
        titles.add("句子");
        titles.add("单词");
        vpCollector.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        vpCollector.setPagingEnabled(true);
        // A limit of 5 covers every other page from any position, so none of the five fragment
        // views is destroyed while swiping.
        vpCollector.setOffscreenPageLimit(5);
        tablayout.setViewPager(vpCollector);
    }


    /**
     * Inner, non-static class, so it reads the activity's fragments and titles lists directly
     * rather than holding its own copies.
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
