/*
 * Shows the user's vouchers as ViewPager pages supplied by MyVoucherListAdapter, linked to a
 * TabLayout. The tab at index 1 gets a custom label and info icon whose color is switched by a
 * selection listener between W and V. Tapping that icon opens a full-width popup explaining the
 * tab and dims the window until it is dismissed. An exit shared-element callback strips transition
 * names after each transition. A visit tracking event is reported at the end of init with the
 * inherited entrance value.
 */
package com.evledex.uis.activities;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.SharedElementCallback;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evledex.R;
import com.evledex.uis.adapters.MyVoucherListAdapter;
import com.evledex.util.ScreenUtil;
import com.evledex.util.track.ActionTrackHelper;

import java.util.List;

/**
 * Describe: 我的代金券列表
 */

public class MyVoucherListActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getLayoutRes() {
        return R.layout.w;
    }

    @Override
    public void init() {
        setTitle(getResources().getString(R.string.e2));
        tabLayout = findViewById(R.id.J8);
        viewPager = findViewById(R.id.K8);

        MyVoucherListAdapter adapter = new MyVoucherListAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to two neighbouring pages alive so tab switches do not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // Must run before getTabAt(1) below, because the tabs only exist once they are built from
        // the adapter.
        tabLayout.setupWithViewPager(viewPager);

        // After an exit shared-element transition ends, the transition names of the shared views
        // are cleared. This keeps later transitions from matching the same views again.
        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onSharedElementEnd(List<String> names, List<View> sharedElements, List<View> snapshots) {
                // The framework may pass a null list, and then there is nothing to clear.
                if (sharedElements == null) {
                    return;
                }
                for (View element : sharedElements) {
                    ViewCompat.setTransitionName(element, null);
                }
            }
        });

        TabLayout.Tab tab = tabLayout.getTabAt(1);
        View tabView = LayoutInflater.from(this).inflate(R.layout.W2, null);
        TextView tv = tabView.findViewById(R.id.P7);
        tv.setText("已过期/已使用");
        // Starts in the unselected color because page 0 is selected first.
        tv.setTextColor(getResources().getColor(R.color.W));
        ImageView iv = tabView.findViewById(R.id.O7);
        tab.setCustomView(tabView);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the custom tab is recolored here, since TabLayout does not style custom tab
                // views.
                if (tab == tabLayout.getTabAt(1)) {
                    setTabTextColor(tab, R.color.V);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == tabLayout.getTabAt(1)) {
                    setTabTextColor(tab, R.color.W);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // 实例化浮层
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = View.inflate(MyVoucherListActivity.this, R.layout.f3, null);
                ImageView icon = view.findViewById(R.id.y8);
                TextView message = view.findViewById(R.id.z8);
                message.setText("此列表仅展示最近三个月的已过期/已使用代金券");
                // 指定icon的margin위치
                int[] iconPosition = new int[2];
                // Reads the tapped icon's window position; its x drives the popup icon's left
                // margin.
                v.getLocationInWindow(iconPosition);
                ViewGroup.MarginLayoutParams layoutParameters = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Example: an icon at window x 300 with dp2px(16) returning 48 indents the popup
                // icon by 252.
                layoutParameters.setMargins(iconPosition[0] - ScreenUtil.dp2px(16), 0, 0, 0);
                icon.setLayoutParams(layoutParameters);
                final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置可以触摸和点击
                popWindow.setOutsideTouchable(true);
                // Focusable and outside-touchable let a tap outside or the back key close the
                // popup and run the dismiss listener.
                popWindow.setFocusable(true);
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Undoes the 0.7 dim applied when the popup was shown.
                        setWindowAlpha(MyVoucherListActivity.this, 1f);
                    }
                });
                // Anchors the popup under the tab icon, 16 dp further down.
                popWindow.showAsDropDown(iv, 0, ScreenUtil.dp2px(16), 0);
                setWindowAlpha(MyVoucherListActivity.this, 0.7f);
            }
        });

        // String.valueOf turns the inherited entrance value into the tracking argument, producing
        // "null" for a null reference.
        ActionTrackHelper.trackMyVoucherVisit(String.valueOf(entrance));
    }

    @Override
    public boolean isSecureDependsOnLogin() {
        return true;
    }

    /**
     * 设置window背景色的透明度
     */
    public final void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Only an exact 1f clears the dim flag; any other alpha turns it on.
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed params take effect only once they are written back with setAttributes.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 通过tab，获取TabView，更改文字颜色
     */
    public final void setTabTextColor(TabLayout.Tab tab, int colorId) {
        View view = tab.getCustomView();
        // Requires a custom tab view containing P7, which only the tab at index 1 has.
        TextView textView = view.findViewById(R.id.P7);
        textView.setTextColor(getResources().getColor(colorId));
    }
}
