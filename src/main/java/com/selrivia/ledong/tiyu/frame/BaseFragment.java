/*
 * Feeds a ViewPager its pages and tab titles from two caller-supplied lists, where the title at
 * each index names the fragment at the same index.
 */
package com.selrivia.ledong.tiyu.frame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的Fragment页面适配器，标题与页面按下标对应
 */
public class BaseFragment extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public BaseFragment(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so the title list needs at least as
        // many entries or getPageTitle throws for the later pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
