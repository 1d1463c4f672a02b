/*
 * Hosts two WriteExpFragment pages in a swipeable pager with a tab strip, one page per part, and
 * adds toolbar actions. The back icon finishes the activity. The right icon logs an analytics
 * event and opens KnowledgeCircleActivity.
 */
package com.eltelix.client.ui.activity.written;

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

import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.widgets.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WriteRealExpActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    /**
     * fragments and titles are parallel by index, and the pager adapter reads both lists.
     */
    private ArrayList<WriteExpFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_writerealexp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences these fields, so they must be bound before it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("写作真经");
        // Index 0 holds part 2 and index 1 holds part 1; the titles added below are matched to
        // them by the same index.
        fragments.add(WriteExpFragment.newInstance(2));
        fragments.add(WriteExpFragment.newInstance(1));
        titles.add("大作文");
        titles.add("小作文");
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(true);
        // Attached after the adapter is set, so the tab strip can read the page count and titles
        // from it.
        tablayout.setViewPager(viewPager);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(WriteRealExpActivity.this, "Data_circle_wirte_entrance");
                openActivity(KnowledgeCircleActivity.class);
            }
        });
    }

    /**
     * Serves the fragments built in initView instead of creating new ones, and takes the page
     * count from that list.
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
