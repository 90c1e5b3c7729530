/*
 * Shows the user's gift packages as ViewPager pages supplied by MyGiftListAdapter, linked to a
 * TabLayout. The tab at index 1 gets a custom view with its own label and info icon. TabLayout
 * does not recolor a custom view, so a selection listener switches that label between colors V and
 * W. Tapping the icon opens a full-width popup with a note whose icon is shifted to line up under
 * the tapped icon. The window is dimmed while the popup is open and restored when it is dismissed.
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

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evledex.R;
import com.evledex.uis.adapters.MyGiftListAdapter;
import com.evledex.util.ScreenUtil;

/**
 * Describe: 我的礼包列表
 */
public class MyGiftListActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getLayoutRes() {
        return R.layout.v;
    }

    @Override
    public void init() {
        setTitle(getResources().getString(R.string.d2));
        tabLayout = findViewById(R.id.H8);
        viewPager = findViewById(R.id.I8);

        MyGiftListAdapter adapter = new MyGiftListAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side alive, so switching tabs does not rebuild their
        // fragments.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates the tabs from the adapter. It must run before getTabAt(1), or
        // that call finds no tab.
        tabLayout.setupWithViewPager(viewPager);

        TabLayout.Tab tab = tabLayout.getTabAt(1);
        // Passing a null parent means the root layout params of W2 are not applied to the custom
        // tab view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.W2, null);
        TextView tv = tabView.findViewById(R.id.P7);
        tv.setText("已过期");
        // The label starts in the unselected color W because the ViewPager opens on page 0.
        tv.setTextColor(getResources().getColor(R.color.W));
        ImageView iv = tabView.findViewById(R.id.O7);
        tab.setCustomView(tabView);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the custom tab at index 1 is recolored by hand; the other tabs keep
                // TabLayout's own text colors.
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
                View view = View.inflate(MyGiftListActivity.this, R.layout.f3, null);
                ImageView icon = view.findViewById(R.id.y8);
                TextView message = view.findViewById(R.id.z8);
                message.setText("此列表仅展示最近六个月的已过期礼包");
                // 指定icon的margin위치
                int[] iconPosition = new int[2];
                // Fills iconPosition with the tapped icon's x and y in window coordinates; only x
                // is used below.
                v.getLocationInWindow(iconPosition);
                ViewGroup.MarginLayoutParams layoutParameters = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Example: if the icon's window x is 300 and dp2px(16) returns 48, the popup icon
                // gets a left margin of 252.
                layoutParameters.setMargins(iconPosition[0] - ScreenUtil.dp2px(16), 0, 0, 0);
                icon.setLayoutParams(layoutParameters);
                final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置可以触摸和点击
                popWindow.setOutsideTouchable(true);
                // Focusable together with outside-touchable lets an outside touch or back press
                // dismiss the popup, which fires the dismiss listener.
                popWindow.setFocusable(true);
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity and removes the dim so the screen does not stay
                        // darkened after the popup closes.
                        setWindowAlpha(MyGiftListActivity.this, 1f);
                    }
                });
                popWindow.showAsDropDown(iv, 0, ScreenUtil.dp2px(16), 0);
                // Dims the window after showing the popup, and the dismiss listener undoes it.
                setWindowAlpha(MyGiftListActivity.this, 0.7f);
            }
        });
    }

    @Override
    public boolean isSecureDependsOnLogin() {
        return true;
    }

    /**
     * 设置window背景色的透明度
     */
    public final void setWindowAlpha(Activity activity, float alpha) {
        // Any alpha other than exactly 1f adds FLAG_DIM_BEHIND, while 1f clears it. setAttributes
        // is required because changing the fetched params alone does not apply them.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 通过tab，获取TabView，更改文字颜色
     */
    public final void setTabTextColor(TabLayout.Tab tab, int colorId) {
        View view = tab.getCustomView();
        // Precondition: the tab must carry a custom view inflated from W2 containing P7, as tab 1
        // does. Any other tab has no custom view to look up.
        TextView textView = view.findViewById(R.id.P7);
        textView.setTextColor(getResources().getColor(colorId));
    }
}
