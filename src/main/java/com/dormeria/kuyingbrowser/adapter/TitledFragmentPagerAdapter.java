/*
 * Supplies a ViewPager with a list of fragments and a parallel array of page titles, both passed
 * in at construction; the page count, each page and each title are read by position from them.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = Collections.emptyList();
    private String[] titles;

    public TitledFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Returns the fragment's current index, or POSITION_NONE if it is no longer in the list, so
     * after notifyDataSetChanged the pager drops removed fragments and keeps the rest.
     */
    @Override public int getItemPosition(Object object) {
        final Fragment fragment = (Fragment) object;
        final int index = this.fragments.indexOf(fragment);
        return index < 0 ? PagerAdapter.POSITION_NONE : index;
    }

    @Override public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override public int getCount() {
        return this.fragments.size();
    }

    /**
     * Titles are read by the same index as fragments, so the array needs at least as many entries
     * as the list.
     */
    @Override public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }


}
