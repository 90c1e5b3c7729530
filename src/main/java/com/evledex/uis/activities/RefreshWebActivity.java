/*
 * Web page screen with pull-to-refresh: a swipe clears pageLoaded and reloads the web view, and
 * when the base class ends loading the refresh spinner is stopped. The title bar is painted white,
 * and title updates are ignored.
 */
package com.evledex.uis.activities;

import android.graphics.Color;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evledex.R;

/**
 * 支持下拉刷新的WebActivity
 */
public class RefreshWebActivity extends WebActivity implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout refreshLayout;

    @Override
    public int getLayoutRes() {
        return R.layout.F;
    }

    @Override
    public void init() {
        // Base setup runs first; the refresh layout is wired up afterwards.
        super.init();
        refreshLayout = findViewById(R.id.I9);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.h));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        //重新加载页面
        pageLoaded = false;
        webView.reload();
    }

    @Override
    public void endLoading() {
        super.endLoading();
        // Guards the case where endLoading runs before init has assigned refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void customTitleContainer(View titleContainer) {
        titleContainer.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void setTitle(String newTitle) {//不更新标题
    }
}
