/*
 * Bottom navigation bar whose tabs share the width equally and switch between a selected and a
 * normal icon and text color. addTab appends a BottomTab and stores its position in the view tag;
 * a click reads the tag back and calls selectTab. selectTab turns the old tab off and the new one
 * on through toggleSelected, which flips a boolean. Tab visuals therefore stay correct only while
 * selection changes go through selectTab.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.evledex.R;

import java.util.ArrayList;
import java.util.List;

public class BottemTabLayout extends LinearLayout {

    /**
     * Created lazily by the first addTab; a tab's position in this list equals the index stored in
     * its tag.
     */
    public List<BottomTab> tabs;
    /**
     * -1 means no tab has been selected yet, so selectTab has nothing to turn off on the first
     * call.
     */
    public int currentIndex = -1;
    /**
     * Always assigned together with currentIndex in selectTab, and reported by getSelectedIndex.
     */
    public int selectedIndex;
    public OnTabSelectedListener listener;


    public BottemTabLayout(Context context) {
        super(context);
    }

    public BottemTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    //在每个tab的tag中设置位置
    private void onTabClicked(View v) {
        int index = (int) v.getTag();
        selectTab(index);
    }

    //添加tabm
    public void addTab(String title, @ColorInt int selectedTextColor, @ColorInt int normalTextColor,
                       @DrawableRes int selectedIcon, @DrawableRes int normalIcon) {
        if (tabs == null) tabs = new ArrayList<>();
        BottomTab bottomTab = new BottomTab(getContext());
        bottomTab.setTitle(title);
        bottomTab.setIcons(selectedIcon, normalIcon);
        bottomTab.setTextColors(selectedTextColor, normalTextColor);
        LayoutParams p = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.weight = 1;
        bottomTab.setLayoutParams(p);
        tabs.add(bottomTab);
        addView(bottomTab);
        bottomTab.setTag(tabs.size() - 1); //从0开始
        bottomTab.setOnClickListener(v -> onTabClicked(v));
    }

    /**
     * The index must refer to an added tab. Reselecting the current tab returns early, so the
     * listener only fires on a real change. Because toggleSelected flips state rather than setting
     * it, each tab must be toggled exactly once per transition, as done here, or its look would
     * invert.
     */
    public void selectTab(int index) {
        //选择相同的tab不做任何操作
        if (currentIndex == index)
            return;
        if (currentIndex != -1)
            tabs.get(currentIndex).toggleSelected();
        tabs.get(index).toggleSelected();
        currentIndex = index;
        selectedIndex = index;
        if (listener != null)
            listener.onTabSelected(index);
    }

    //更新底部小红点
    public void setTabBadge(int index, int no) {
        tabs.get(index).setBadgeVisible(no);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    //底部tab类
    public static class BottomTab extends LinearLayout {
        public ImageView icon;
        public View badge;
        public TextView title;
        public int selectedColor, normalColor;
        public int selectedIcon, normalIcon;
        public boolean selected;

        public BottomTab(Context context) {
            super(context);
            initViews();
        }

        public final void initViews() {
            //把一个Layout文件实例化到一个对象（相当于findviewbyid，实例化一个对象），为这个对象的这个context指定这个布局文件
            View view = LayoutInflater.from(getContext()).inflate(R.layout.U2, this, true);
            icon = view.findViewById(R.id.S0);
            badge = view.findViewById(R.id.R0);
            title = view.findViewById(R.id.T0);

        }

        public void setBadgeVisible(int no) {
            boolean visible = no > 0;
            badge.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setIcons(@DrawableRes int selectedIcon, @DrawableRes int normalIcon) {
            this.selectedIcon = selectedIcon;
            this.normalIcon = normalIcon;
            icon.setImageResource(normalIcon);
        }

        public void setTitle(String text) {
            title.setText(text);
        }

        public void setTextColors(@ColorInt int selectedColor, @ColorInt int normalColor) {
            this.selectedColor = selectedColor;
            this.normalColor = normalColor;
            title.setTextColor(normalColor);
        }

        /**
         * Flips selected and applies the matching color and icon; both pairs must already be set
         * through setIcons and setTextColors.
         */
        public void toggleSelected() {
            //模拟二态切换
            selected = !selected;
            int coloer = selected ? selectedColor : normalColor;
            int icon = selected ? selectedIcon : normalIcon;
            title.setTextColor(coloer);
            this.icon.setImageResource(icon);
        }
    }
}
