/*
 * Supplies ViewPager pages, one StickerFragment for each row of the selected category.
 * setCurrentTab switches the category, and because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged makes the pager rebuild every page for the new category.
 */
package com.jalrorex.ui.custom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalrorex.s.StickerCategory;
import com.jalrorex.ui.SActivity;

import java.util.ArrayList;

/**
 * helper class to add logic for the adapter
 * 
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * The constructor swaps in the caller's list instead of copying it, so later changes made by
	 * the caller show up here.
	 */
	public ArrayList categories = new ArrayList();
	ArrayList fragments = new ArrayList();
	/**
	 * The constructor overwrites this with its index before any page is made.
	 */
	int currentTab = 4;
	SActivity activity;

	public TabPagerAdapter(SActivity activity, FragmentManager fm,
			ArrayList categories, int index) {
		super(fm);
		this.activity = activity;
		this.categories.clear();
		this.categories = categories;
		currentTab = index;
	}

	@Override
	public Fragment getItem(int index) {
		System.out.println(currentTab + " jaiho " + index);
		// index selects the row (tab_index); currentTab is the category, passed on as app_index.
		return StickerFragment.newInstance(currentTab, index, categories,
				activity);
	}

	@Override
	public int getCount() {
		// currentTab must index a real category; a category with 3 rows gives 3 pages.
		return ((StickerCategory) categories.get(currentTab)).rows.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Pages made for the previous category are dropped and made again.
		return POSITION_NONE;
	}

	public void setCurrentTab(int index) {
		currentTab = index;
		notifyDataSetChanged();
	}

}
