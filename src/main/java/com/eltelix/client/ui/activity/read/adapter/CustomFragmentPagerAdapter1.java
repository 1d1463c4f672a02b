/*
 * Serves a caller-supplied list of fragments as pager pages: the page count is the list size and
 * each position returns the fragment at that same index.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class CustomFragmentPagerAdapter1 extends FragmentPagerAdapter {

    /**
     * Held by reference, so getCount and getItem read the caller's list as it currently stands.
     */
    ArrayList<Fragment> fragments;

    public CustomFragmentPagerAdapter1(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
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

    // Pages are kept alive: nothing is destroyed here
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
