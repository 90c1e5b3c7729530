/*
 * Feeds a fragment pager with one ImageFragment per entry in images, passing the shared fullScreen
 * flag to each one. The page count follows the list size, and every page title is empty.
 */
package com.evledex.uis.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.annotation.Nullable;

import com.evledex.uis.fragment.ImageFragment;

import java.util.List;

public class ImagePreviewAdapter extends FragmentPagerAdapter {

    public final List<String> images;
    public final boolean fullScreen;

    public ImagePreviewAdapter(FragmentManager fm, List<String> images, boolean fullScreen) {
        super(fm);
        this.images = images;
        this.fullScreen = fullScreen;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentPagerAdapter asks for one only when no
        // fragment for that position is already held by the manager.
        return new ImageFragment(images.get(position), fullScreen);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
