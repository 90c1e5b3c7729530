/*
 * Supplies a two-page pager whose titles come from a fixed array and whose fragment pages are
 * built on first request and then cached.
 */
package com.evledex.uis.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.annotation.Nullable;

import com.evledex.uis.fragment.ChargeRecordListFragment;
import com.evledex.uis.fragment.IncomeExpendListFragment;

public class ChargeRecordAdapter extends FragmentPagerAdapter {

    public final Fragment[] fragments;
    public final String[] titles = new String[]{"游戏充值记录", "平台币收支记录"};

    public ChargeRecordAdapter(FragmentManager fm) {
        super(fm);
        // The cache is sized from titles, so getCount, getPageTitle and getItem all accept the
        // same positions, 0 and 1.
        fragments = new Fragment[titles.length];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments[position];
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new ChargeRecordListFragment();
                    break;
                case 1:
                    fragment = new IncomeExpendListFragment();
                    break;
            }
            // The new fragment is stored so that later getItem calls for this position return the
            // same instance.
            fragments[position] = fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
