/*
 * Shows a paged list of category zones for one tag and opens a game detail screen when a row is
 * tapped. Fragments at position 0 to 2 load as soon as their view is created, while later ones
 * wait until they first become visible. At that point setUserVisibleHint sets visibleGetData and
 * triggers a refresh. loadAfterViewCreated, loadData and setUserVisibleHint all share the position
 * and visibleGetData gate. Scroll-state changes go to an optional BooleanChangeListener, which is
 * cleared in onDestroyView.
 */
package com.evledex.uis.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.CategoryTagTO;
import com.evledex.tos.PageTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.CategoryZoneTO;
import com.evledex.uis.adapters.CategoryAdapter;
import com.evledex.uis.widget.BooleanChangeListener;
import com.evledex.util.IntentHelper;
import com.evledex.util.UiUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 分类界面
 */
public class CategoryFragment extends BaseListFragment<CategoryZoneTO>
        implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Highest position loaded eagerly: positions 0, 1 and 2 load at view creation, and position 3
     * onward waits until first visible.
     */
    private static final int DEFAULT_LOAD_SIZE = 2;

    private CategoryTagTO categoryTagTO;
    private int position;
    /**
     * Set by the three-argument constructor or on first visibility, and opens the loading gate for
     * positions past DEFAULT_LOAD_SIZE.
     */
    private boolean visibleGetData = false;
    private BooleanChangeListener callback;

    /**
     * Makes the first-visibility handling in setUserVisibleHint run once per instance.
     */
    private boolean isFirstVisible = true;

    public CategoryFragment() {
    }

    @SuppressLint("ValidFragment")
    public CategoryFragment(CategoryTagTO categoryTagTO, int position) {
        this.categoryTagTO = categoryTagTO;
        this.position = position;
    }

    public CategoryFragment(CategoryTagTO categoryTagTO, int position, boolean visibleGetData) {
        this.categoryTagTO = categoryTagTO;
        this.position = position;
        this.visibleGetData = visibleGetData;
    }

    @Override
    public boolean loadAfterViewCreated() {
        // Example: position 5 with visibleGetData false gives 5 <= 2 false and false, so nothing
        // loads when the view is created.
        return position <= DEFAULT_LOAD_SIZE || visibleGetData;
    }

    @Override
    public BaseQuickAdapter<CategoryZoneTO, BaseViewHolder> getAdapter() {
        return new CategoryAdapter(getActivity(), items);
    }

    @Override
    public void loadData(final int pageNo) {
        // Same gate as loadAfterViewCreated, so a pull-to-refresh on a late tab does nothing until
        // it has been shown; a missing tag also skips the request.
        if (position > DEFAULT_LOAD_SIZE && !visibleGetData) return;
        if (categoryTagTO == null) return;
        // For the first page the pull-to-refresh spinner is hidden and the full loading view shown
        // instead.
        if (pageNo == 1) {
            refreshLayout.setRefreshing(false);
            showLoading();
        }
        // Requests 20 rows per page; the third argument is false for page 1 and true for every
        // later page.
        SygNetService.loadCategoryZones(categoryTagTO.getZoneLabelId(), categoryTagTO.getZoneLabelType(),
                pageNo != 1, pageNo, 20,
                new BaseObserver<ResponseTO<PageTO<CategoryZoneTO>>>(CategoryFragment.this) {
                    @Override
                    public void onNext(ResponseTO<PageTO<CategoryZoneTO>> responseTO) {
                        endLoading();
                        // A failed or data-less response shows the server message and marks the
                        // refresh failed, leaving the current rows in place.
                        if (!responseTO.isSuccess() || responseTO.getData() == null) {
                            UiUtil.showToast(responseTO.getMsg());
                            refreshFailed();
                            return;
                        }
                        // The first page replaces the list, and later pages append to it.
                        boolean isFirstPage = pageNo == pageFirst();
                        if (isFirstPage) items.clear();
                        items.addAll(responseTO.getData().getList());
                        boolean hasMorePages = responseTO.getData().hasMorePages();
                        // The server's hasMorePages flag tells the base list whether further pages
                        // may be requested.
                        refreshOk(hasMorePages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors end loading and fail the refresh without a toast.
                        endLoading();
                        refreshFailed();
                    }
                });
    }

    /**
     * Read by the scroll listener on every state change; returns null when no listener was set or
     * after onDestroyView.
     */
    public static BooleanChangeListener getCallback(CategoryFragment fragment) {
        return fragment.callback;
    }

    @Override
    public void viewCreated(@NotNull View view) {
        super.viewCreated(view);
        refreshLayout.setBackgroundColor(getBackgroundColor());
        adapter.setOnItemClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getCallback(CategoryFragment.this) != null)
                    getCallback(CategoryFragment.this).onChanged(newState != RecyclerView.SCROLL_STATE_IDLE);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the listener with the view, so scroll events from a later view start with none
        // until setCallback is called again.
        callback = null;
    }

    @ColorInt
    public int getBackgroundColor() {
        return 0xfff0f0f0;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CategoryZoneTO zone = items.get(position);
        // Rows whose zone is missing are ignored instead of opening a detail screen.
        if (zone == null || zone.getZone() == null) return;
        IntentHelper.startGameDetailWithSource(getActivity(), zone.getZone().getZoneId()
                , 4);
    }

    public void setCallback(BooleanChangeListener callback) {
        this.callback = callback;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on the first visible hint only; eager tabs (position <= 2) have already loaded, so
        // only later tabs refresh here, after visibleGetData opens loadData's gate.
        if (isFirstVisible && isVisibleToUser) {
            isFirstVisible = false;
            visibleGetData = true;
            if (position > DEFAULT_LOAD_SIZE) onRefresh();
        }
    }
}
