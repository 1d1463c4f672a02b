/*
 * ViewPager adapter that serves pages from a fragment list. getItemPosition returns POSITION_NONE,
 * so every notifyDataSetChanged rebuilds all pages. FragmentStatePagerAdapter saves and destroys
 * the state of pages that scroll out of range.
 */
package com.eltelix.client.ui.activity.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HomePageAdapter extends FragmentStatePagerAdapter {

    /**
     * Shared with the caller. getItem and getCount read it live, so the caller must keep it
     * consistent.
     */
    private ArrayList<Fragment> fragments = null;

    public HomePageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // Called before the adapter is attached to any pager, so it only notifies observers
        // already registered.
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces the pager to treat every page as removed on a data change. It then asks getItem
        // for each position again.
        return POSITION_NONE;
    }
}
