/*
 * Runs a paged pull-to-refresh list on a RecyclerView with a BaseQuickAdapter. viewCreated builds
 * the adapter over the shared items list and wires the refresh and load-more listeners. Unless the
 * subclass opts out, it then starts a refresh after a short delay. Refresh and load-more both go
 * through the abstract loadData. The subclass fills items and reports back through refreshOk or
 * refreshFailed, which end the spinner and set the load-more state. The first outcome also
 * installs the empty view.
 */
package com.evledex.uis.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.SygApp;
import com.evledex.uis.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    public static final int PAGE_SIZE = 20;

    /**
     * This stays true until the first refresh outcome arrives, so the empty view is set only once.
     */
    private boolean firstLoad = true;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * The page last requested. Load-more advances it, refresh resets it, and failure moves it
     * back.
     */
    private int page;
    protected List<T> items;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;

    /**
     * viewCreated 后是否首次请求数据
     */
    public boolean loadAfterViewCreated() {
        return true;
    }


    public void autoRefresh() {
        // The short delay lets the layout settle before the spinner is shown and the refresh
        // starts.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                BaseListFragment.this.onRefresh();
            }
        }, 200);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.T2;
    }

    //空view默认处理
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before the request. For example, after page 1 is shown, this asks
        // for page 2.
        loadData(++page);
    }

    @Override
    public void onRefresh() {
        page = pageFirst();
        loadData(page);
    }

    //开始页码
    public int pageFirst() {
        return 1;
    }

    public void refreshFailed() {
        refreshLayout.setRefreshing(false);
        setEmptyViewIfFirstLoad();
        // A failed load-more steps the page back so the next attempt asks for the same page. For
        // example, a failed page 3 resets page to 2, and the retry requests 3 again. A failed
        // first page shows no load-more error.
        if (page > pageFirst()) {
            page--;
            adapter.loadMoreFail();
        }
    }


    public void refreshOk(boolean hasMore) {
        refreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        if (!hasMore) {
            if (page == pageFirst()) {
                // When the first page is also the last, load-more is turned off if the rows do not
                // fill the screen.
                adapter.disableLoadMoreIfNotFullPage();
            }
            // The end-of-list state is set after a 100 ms delay rather than straight away.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd();
                }
            }, 100);
        } else {
            adapter.loadMoreComplete();
        }
        setEmptyViewIfFirstLoad();
    }


    //首次加载空view处理
    public void setEmptyViewIfFirstLoad() {
        if (firstLoad) {
            // The empty view is inflated from the application context with no parent, and only if
            // the subclass allows it.
            if (hasEmptyView()) adapter.setEmptyView(LayoutInflater.from(SygApp.getInstance()).inflate(R.layout.X2, null));
            firstLoad = false;
        }
    }


    @Override
    public void viewCreated(@NotNull View view) {
        refreshLayout = mRootView.findViewById(R.id.I9);
        recyclerView = mRootView.findViewById(R.id.H9);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        items = new ArrayList<>();
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.h));
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);

        // The header and the empty view can show together.
        adapter.setHeaderAndEmpty(true);

        adapter.setLoadMoreView(new CustomLoadMoreView());

        // The page starts at the subclass's first page, even when no automatic load follows.
        page = pageFirst();
        if (loadAfterViewCreated()) autoRefresh();
    }


    public abstract void loadData(int page);

    public abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter();
}
