/*
 * Feeds a ViewPager fragments from a caller-supplied list by position, and marks every page as
 * changed so the pager rebuilds its pages on each data-set notification.
 */
package com.eltelix.client.ui.activity.main.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class CustomFragmentPagerAdapter0 extends FragmentPagerAdapter {
	/**
	 * Holds the caller's list itself, not a copy.
	 */
	ArrayList<Fragment> fragments;

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// Returning POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead
		// of keeping existing ones.
		return POSITION_NONE;
	}

	protected CustomFragmentPagerAdapter0() {
		super(null);
	}

	protected CustomFragmentPagerAdapter0(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

}
