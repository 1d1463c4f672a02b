/*
 * Serves a fixed list of fragments to a ViewPager. The page at position i is fragments.get(i), and
 * the count is the list size.
 */
package com.eltelix.client.ui.activity.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
	/**
	 * The list is shared with the caller, not copied. The caller must keep it in step with what
	 * the pager shows.
	 */
	ArrayList<Fragment> fragments;
	public CustomFragmentPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside 0..size-1.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
