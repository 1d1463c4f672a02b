/*
 * Hosts a view pager holding a single HearPracticeContentFragment of kind 1, with the tab strip
 * hidden. initView fills the fragments and titles lists and then attaches MyPagerAdapter, which
 * reads those lists by position. The two lists must stay the same length, because the page count
 * comes from fragments while the titles come from titles.
 */
package com.eltelix.client.ui.activity.hearing.realexp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 听力资源
 */
public class HearPracticeFragment extends BaseFragment {

    @BindView(R.id.tl_10)
    SlidingTabLayout tl10;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    Unbinder unbinder;

    /**
     * Parallel lists indexed by page position: entry i of titles labels entry i of fragments.
     */
    private ArrayList<HearPracticeContentFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    private int selectedIndex = -1;
    private int maxTabs = 4;
    private String searchKey = "";
    private String activityName = "ReadExpListActivity";

    @Override
    protected void initView(View parentView) {
        fragments.add(HearPracticeContentFragment.newInstance(1));
        titles.add("新增");

        // The tab strip is hidden because there is only one page.
        tl10.setVisibility(View.GONE);

        // The child fragment manager makes the pages children of this fragment.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(true);
        // Keeps up to three pages on each side of the current one alive; with a single page this
        // has no effect.
        viewPager.setOffscreenPageLimit(3);
        // The tab layout is still linked to the pager so that it follows the pager's pages and
        // titles.
        tl10.setViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speakexp;
    }

    /**
     * Reads the outer lists each time it is asked, so the lists have to be filled before the
     * adapter is attached.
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
