/*
 * Pages two tabs, keyed by TAB_TEST and TAB_SERVER, that hold the test list and the server list
 * fragments. titles supplies both the page count and the tab titles, and fragments caches each
 * page so getItem builds each fragment at most once per adapter instance.
 */
package com.evledex.uis.adapters;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.annotation.Nullable;

import com.evledex.uis.fragment.OpenServerListFragment;
import com.evledex.uis.fragment.OpenTestListFragment;

/**
 * 开测表与开服表的Adapter
 */

public class OpenServerAndTestAdapter extends FragmentPagerAdapter {
    public static final int TAB_TEST = 0;
    public static final int TAB_SERVER = 1;


    /**
     * SparseArray keeps its keys sorted, so the put order doesn't matter: position 0 gets the test
     * title and 1 the server title, matching the constants.
     */
    public final SparseArray<String> titles = new SparseArray<String>() {
        {
            put(TAB_SERVER, "开服表");
            put(TAB_TEST, "开测表");
        }
    };
    /**
     * Field initializers run in order, so titles is already filled here and the array has length
     * 2.
     */
    public final Fragment[] fragments = new Fragment[titles.size()];

    public OpenServerAndTestAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments[position];
        if (fragment == null) {
            switch (position) {
                case TAB_SERVER:
                    fragment = new OpenServerListFragment();
                    break;
                // TAB_TEST shares the default branch; a position of 2 or more fails earlier, on
                // the array lookup.
                case TAB_TEST:
                default:
                    fragment = new OpenTestListFragment();
                    break;
            }
            fragments[position] = fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
