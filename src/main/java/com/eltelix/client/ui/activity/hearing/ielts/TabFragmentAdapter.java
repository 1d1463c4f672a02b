package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Supplies a ViewPager with a list of fragments and a matching list of titles, by position. As a
 * FragmentStatePagerAdapter it may remove off-screen fragments and keep only their saved state.
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    private List<String> titles;



    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles){

        super(fm);

        this.fragments = fragments;

        this.titles = titles;

    }



    @Override

    public int getCount() {

        return fragments.size();

    }

    @Override

    public Fragment getItem(int postion) {

        return fragments.get(postion);

    }

    /**

     * 用tab的标题title绑定到相应对应的pager

     */

    @Override

    public CharSequence getPageTitle(int position) {

        // titles is indexed by the same position as fragments, so it needs at least as many
        // entries or this call throws.
        return titles.get(position);

    }



}
