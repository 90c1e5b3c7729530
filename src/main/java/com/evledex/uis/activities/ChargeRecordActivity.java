/*
 * Shows the user's charge records in a two-page tabbed pager, opening on the page index passed in
 * the "data" intent extra. init connects the pager to the tab strip and gives the first tab a
 * custom header with a title and a help icon. It then recolors that header's title when the tab is
 * selected or unselected. Tapping the help icon opens a full-width popup under the icon and dims
 * the activity through setWindowAlpha until the popup is dismissed.
 */
package com.evledex.uis.activities;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evledex.R;
import com.evledex.uis.adapters.ChargeRecordAdapter;
import com.evledex.util.ScreenUtil;
import com.evledex.util.track.ActionTrackHelper;

public class ChargeRecordActivity extends BaseActivity {

    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    public TabLayout tabLayout;
    public ViewPager pager;
    public int initialTab = TAB_FIRST;

    @Override
    public int getLayoutRes() {
        return R.layout.f;
    }

    @Override
    public boolean isSecureDependsOnLogin() {
        return true;
    }

    @Override
    public void init() {
        // A missing extra falls back to TAB_FIRST. The value is applied only at the end of init,
        // after the tab listener exists.
        initialTab = getIntent().getIntExtra("data", TAB_FIRST);
        setTitle(getResources().getString(R.string.E));
        tabLayout = findViewById(R.id.c1);
        pager = findViewById(R.id.d1);
        ChargeRecordAdapter adapter = new ChargeRecordAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive when swiping between them.
        pager.setOffscreenPageLimit(2);
        // setupWithViewPager creates the tabs from the adapter, so getTabAt below returns null if
        // it runs before this call.
        tabLayout.setupWithViewPager(pager);
        TabLayout.Tab tabAt = tabLayout.getTabAt(TAB_FIRST);
        View inflate = LayoutInflater.from(this).inflate(R.layout.W2, null);
        TextView tabTitle = inflate.findViewById(R.id.P7);
        tabTitle.setText(R.string.S0);
        ImageView helpIcon = inflate.findViewById(R.id.O7);
        tabAt.setCustomView(inflate);
        // Only the first tab has a custom view holding P7, so both callbacks check for it;
        // setTabTextColor needs a tab with a custom view.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == tabLayout.getTabAt(TAB_FIRST)) {
                    setTabTextColor(tab, R.color.V);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == tabLayout.getTabAt(TAB_FIRST)) {
                    setTabTextColor(tab, R.color.W);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Shows a help popup below the icon, with its arrow aligned to the icon's position
        helpIcon.setOnClickListener(view -> {
            View helpLayout = View.inflate(ChargeRecordActivity.this, R.layout.V2, null);
            ImageView leftMargin = helpLayout.findViewById(R.id.M7);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The arrow's left margin is the icon's x position in the window minus 16dp. For
            // example, an icon at 300px on a 3x screen (16dp = 48px) gives a 252px margin.
            layoutParams.setMargins(location[0] - ScreenUtil.dp2px(16), 0, 0, 0);
            leftMargin.setLayoutParams(layoutParams);
            PopupWindow popupWindow = new PopupWindow(helpLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being outside-touchable and focusable lets a tap outside or Back close the popup.
            // Closing it triggers the dismiss listener, which restores full alpha.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(() -> setWindowAlpha(ChargeRecordActivity.this, 1f));
            popupWindow.showAsDropDown(helpIcon, 0, ScreenUtil.dp2px(16), Gravity.NO_GRAVITY);
            setWindowAlpha(ChargeRecordActivity.this, 0.7f);
        });

        // This runs after the listener is registered, so opening on TAB_SECOND fires
        // onTabUnselected for the first tab and sets its color to W. Opening on TAB_FIRST leaves
        // the custom view's own color.
        pager.setCurrentItem(initialTab);
        ActionTrackHelper.trackChargeListVisit(String.valueOf(entrance));
    }

    public final void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        // Full alpha removes the dim flag and any other value adds it. The changed attributes take
        // effect only once setAttributes writes them back.
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(layoutParams);
    }

    public final void setTabTextColor(TabLayout.Tab tab, int colorId) {
        View customView = tab.getCustomView();
        TextView tabTitle = customView.findViewById(R.id.P7);
        tabTitle.setTextColor(getResources().getColor(colorId));
    }

}
