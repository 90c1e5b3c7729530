/*
 * Reuses the parent's three child ids, so layout e3 must contain all of them.
 */
package com.evledex.uis.widget;

import com.evledex.R;

/**
 * 消息列表的加载更多视图（布局 e3，id 同 b3）
 */
public class CustomMessageLoadMoreView extends CustomLoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.e3;
    }
}
