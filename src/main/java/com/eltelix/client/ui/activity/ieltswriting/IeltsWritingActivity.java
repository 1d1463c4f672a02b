/*
 * Hosts three writing fragments in a swipeable pager that stays in step with a segmented tab bar.
 * initView reads the "type" extra (default 1) and builds one fragment for each pattern 1 to 3 with
 * that type. It then wires the tab bar and the pager so each moves the other. Loading is deferred:
 * the first fragment loads from a post queued on the pager, and the others load when their page is
 * selected. The adapter keeps the fragments list pointing at the instances the fragment manager
 * actually attaches.
 */
package com.eltelix.client.ui.activity.ieltswriting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.eltelix.client.R;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.widgets.CustomViewPager;

import java.util.ArrayList;

public class IeltsWritingActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tablayout)
    SegmentTabLayout tablayout;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    
    /**
     * Topic type passed to every fragment; replaced from the launching intent in initView.
     */
    private int type = 1;
    /**
     * Indexed by page position and read by both the adapter and the page listener, so it needs one
     * entry per tab, in tab order.
     */
    private ArrayList<IeltsWritingFragment> fragments = new ArrayList<>();
    /**
     * Tab labels; their count has to match the number of fragments added in initView.
     */
    private String[] tabTitles = {"试卷","题型","话题"};
    private MyPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ieltswrite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        type = getIntent().getExtras().getInt("type", 1);

        fragments.add(IeltsWritingFragment.newInstance(type, 1));
        fragments.add(IeltsWritingFragment.newInstance(type, 2));
        fragments.add(IeltsWritingFragment.newInstance(type, 3));

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(true);
        // With only three pages, a limit of 3 keeps every page alive once it is created, so
        // switching tabs keeps each fragment's loaded lists.
        viewPager.setOffscreenPageLimit(3);

        tablayout.setTabData(tabTitles);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void a(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void b(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
                // lazyLoad fetches only while the fragment has no test list yet, so reselecting a
                // page that has already loaded does not fetch again.
                if (fragments != null && fragments.size() > 2){
                    fragments.get(position).lazyLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (fragments != null && fragments.size() > 0){
            // Posted to the pager's queue so it runs after initView returns rather than during
            // setup.
            viewPager.post(() -> fragments.get(0).lazyLoad());
        }
    }

    /**
     * Serves the shared fragments list; getCount follows its size.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the fragment manager already holds a fragment for this position, as after
            // recreation, super returns that instance instead of calling getItem. Storing it back
            // makes lazyLoad calls reach the fragment that is attached.
            IeltsWritingFragment fragment = (IeltsWritingFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
