/*
 * Shows the server-opening and test lists as ViewPager pages supplied by OpenServerAndTestAdapter,
 * linked to a TabLayout. A page-change listener reports a tracking event whenever page 0 becomes
 * the selected page.
 */
package com.evledex.uis.activities;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evledex.R;
import com.evledex.uis.adapters.OpenServerAndTestAdapter;
import com.evledex.util.track.ActionTrackHelper;

/**
 * Describe: 开服开测
 */
public class OpenServerAndTestActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public int getLayoutRes() {
        return R.layout.x;
    }

    @Override
    public void init() {
        setTitle("开服开测列表");
        tabLayout = (TabLayout) findViewById(R.id.k0);
        viewPager = (ViewPager) findViewById(R.id.l0);

        OpenServerAndTestAdapter adapter = new OpenServerAndTestAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to two neighbouring pages alive so swiping back does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires only on a page change. Opening the screen on page 0 is not
                // tracked, but returning to it from another page is.
                if (position == 0) {
                    ActionTrackHelper.trackTestTabClick();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public boolean isSecureDependsOnLogin() {
        return true;
    }
}
