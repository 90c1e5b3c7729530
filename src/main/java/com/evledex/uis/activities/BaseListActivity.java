/*
 * Paged pull-to-refresh list screen. init wires a SwipeRefreshLayout, a vertical RecyclerView and
 * the subclass adapter, then optionally starts a refresh. A refresh resets the page to pageFirst
 * and a load-more request increments it, and both then call loadData. The subclass must report
 * back through refreshOk or refreshFailed, which stop the spinner and set the adapter's load-more
 * state.
 */
package com.evledex.uis.activities;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.uis.widget.CustomLoadMoreView;
import com.evledex.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    public static final int PAGE_SIZE = 20;

    public int pageFirst() {
        return 1;
    }

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected List<T> items;
    /**
     * Current page; it starts at pageFirst and is rolled back when a load-more fails.
     */
    private int page;

    @Override
    public int getLayoutRes() {
        return R.layout.T2;
    }

    @Override
    public void init() {
        refreshLayout = findViewById(R.id.I9);
        recyclerView = findViewById(R.id.H9);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before getAdapter runs, so a subclass can hand this list to its adapter.
        items = new ArrayList<>();
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.h));
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.X2, null));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        page = pageFirst();
        // When loadAtOnce returns false, nothing loads until the user pulls to refresh or
        // autoRefresh is called.
        if (loadAtOnce()) {
            autoRefresh();
        }
    }

    public boolean loadAtOnce() {
        return true;
    }

    public abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter();

    // 首次加载，刷新
    public abstract void loadData(int page);

    @Override
    public void onRefresh() {
        page = pageFirst();
        loadData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadData(page);
    }

    /**
     * Call this after the subclass has updated items. Without a next page, a first-page result
     * also disables load-more when it does not fill the list, and the end-of-list footer is posted
     * 100 ms later. With a next page, the footer returns to idle for the next request.
     */
    public void refreshOk(boolean hasNextPage) {
        refreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        if (!hasNextPage) {
            if (page == pageFirst()) {
                // 第一页数据不满一页时禁用加载更多
                adapter.disableLoadMoreIfNotFullPage();
            }
            recyclerView.postDelayed(() -> adapter.loadMoreEnd(), 100);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void refreshFailed() {
        refreshLayout.setRefreshing(false);
        // Only a failed load-more rolls the page back. For example, page 3 failing returns the
        // counter to 2, so the next request asks for page 3 again. A failed first-page refresh
        // just stops the spinner.
        if (page > pageFirst()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    public void autoRefresh() {
        // Posted so that the spinner and the first load run after the layout is attached.
        refreshLayout.post(() -> {
            refreshLayout.setRefreshing(true);
            onRefresh();
        });
    }

    public void topPadding() {
        SwipeRefreshLayout refreshLayout = findViewById(R.id.I9);
        refreshLayout.setPadding(0, ScreenUtil.dp2px(10), 0, 0);
    }
}
