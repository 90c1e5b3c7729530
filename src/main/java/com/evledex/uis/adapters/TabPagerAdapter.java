/*
 * Pager adapter whose page count and tab titles come from items while the fragments come from the
 * supplied FragmentProvider. The provider must return a page for every position below
 * items.size(). Because this uses the state-saving pager base, pages can be destroyed and later
 * rebuilt through the provider as the user swipes.
 */
package com.evledex.uis.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.annotation.Nullable;

import com.evledex.tos.PageItem;

import java.util.List;

/**
 * 基于Fragment的ViewPager适配器,用于基于标签包括的Fragment列表
 */

public class TabPagerAdapter<T extends PageItem> extends FragmentStatePagerAdapter {
    public final List<T> items;
    public final FragmentProvider provider;

    public TabPagerAdapter(FragmentManager fm, List<T> items
            , FragmentProvider provider) {
        super(fm);
        this.items = items;
        this.provider = provider;
    }

    /**
     * Called each time the pager needs a fresh fragment for a position, possibly more than once
     * for the same position.
     */
    public interface FragmentProvider {
        Fragment getItem(int position);
    }

    @Override
    public Fragment getItem(int position) {
        return provider.getItem(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }
}
