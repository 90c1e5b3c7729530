/*
 * Swaps only the layout, so c3 must define the same three child ids the parent returns.
 */
package com.evledex.uis.widget;

import com.evledex.R;

/**
 * 福利活动列表的加载更多视图（布局 c3，id 同 b3）
 */
public class CustomWelfareActivitiesLoadMoreView extends CustomLoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.c3;
    }
}
