/*
 * Footer for the adapter library's load-more feature: it supplies a layout and the ids of three
 * child views, and the library shows whichever one matches the current load state.
 */
package com.evledex.uis.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.evledex.R;

/**
 * 列表加载更多的底部视图（布局 b3：C8 加载中，A8 加载失败，B8 没有更多）
 */
public class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.b3;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.C8;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.A8;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.B8;
    }
}
