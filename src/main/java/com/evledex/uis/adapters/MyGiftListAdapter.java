/*
 * Supplies the two tabs of a gift pager, usable and expired. Each tab is a MyGiftListFragment
 * created on first request and then kept in fragments. Tab titles and the page count both come
 * from tabTitles.
 */
package com.evledex.uis.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.annotation.Nullable;

import com.evledex.uis.fragment.MyGiftListFragment;

public class MyGiftListAdapter extends FragmentPagerAdapter {

    public final String[] tabTitles = {"可使用", "已过期"};
    public final Fragment[] fragments = new Fragment[2];

    public MyGiftListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Fragments are cached per position, so repeated calls return the same fragment. Positions
        // must be 0 or 1, which getCount ensures by reporting two pages.
        Fragment cached = fragments[position];
        if (cached == null) {
            switch (position) {
                case 0:
                    // Tab 0 passes 0 and tab 1 passes 1, following the order of tabTitles.
                    cached = new MyGiftListFragment(0);
                    break;
                case 1:
                    cached = new MyGiftListFragment(1);
                    break;
            }
            fragments[position] = cached;
        }
        return cached;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
