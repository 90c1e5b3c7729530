/*
 * Supplies the two tabs of a voucher pager, usable and expired-or-used. Each tab is a
 * MyVoucherListFragment created on first request and then kept in fragments. Tab titles and the
 * page count both come from tabTitles.
 */
package com.evledex.uis.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.annotation.Nullable;

import com.evledex.uis.fragment.MyVoucherListFragment;

public class MyVoucherListAdapter extends FragmentPagerAdapter {

    public final String[] tabTitles = {"可使用", "已过期/已使用"};
    public final Fragment[] fragments = new Fragment[2];

    public MyVoucherListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // One fragment is kept per position and reused on later calls; positions must be 0 or 1,
        // matching getCount.
        Fragment cached = fragments[position];
        if (cached == null) {
            switch (position) {
                case 0:
                    // The argument runs opposite to the tab order: position 0, the usable tab,
                    // passes 1, and position 1 passes 0.
                    cached = new MyVoucherListFragment(1);
                    break;
                case 1:
                    cached = new MyVoucherListFragment(0);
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
