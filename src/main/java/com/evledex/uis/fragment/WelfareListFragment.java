/*
 * Shows a caller-supplied list of welfare activities in a single-page RecyclerView, with running
 * activities first and ended ones after an extra entry. loadData sorts the list on an IO thread
 * and hands it to the main thread, where it replaces items and goes through refreshOk. refreshOk
 * closes load-more and then decides whether the list is tall enough to take part in nested
 * scrolling. That decision is kept in nestedScrollEnabled and applied again by onHiddenChanged.
 * viewCreated must build items before the adapter, because getAdapter wraps that list, and it
 * starts the first load.
 */
package com.evledex.uis.fragment;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.SygApp;
import com.evledex.nets.BaseObserver;
import com.evledex.tos.box.ZoneNoticeActivityTO;
import com.evledex.uis.adapters.WelfareItemAdapter;
import com.evledex.uis.widget.CustomWelfareActivitiesLoadMoreView;
import com.evledex.util.IntentHelper;
import com.evledex.util.ScreenUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WelfareListFragment extends
        BaseListFragment<ZoneNoticeActivityTO> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Last computed answer to whether the list overflows its viewport; it starts true and is
     * rewritten 150 ms after each successful refresh.
     */
    public boolean nestedScrollEnabled = true;
    /**
     * Source list given at construction; with the no-argument constructor it stays null and
     * loadData then shows an empty list.
     */
    public List<ZoneNoticeActivityTO> activities;

    public WelfareListFragment() {
        super();
    }

    public WelfareListFragment(List<ZoneNoticeActivityTO> activities) {
        super();
        this.activities = activities;
    }

    @Override
    public BaseQuickAdapter<ZoneNoticeActivityTO, BaseViewHolder> getAdapter() {
        // The adapter shares the items list, so filling items and calling notifyDataSetChanged is
        // how new rows reach the screen.
        return new WelfareItemAdapter(items);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.X0;
    }

    @Override
    public void loadData(int page) {
        // just(1) only supplies a trigger value so that the sorting below runs on Schedulers.io()
        // rather than the main thread.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(
                        new Function<Integer, List<ZoneNoticeActivityTO>>() {
                            @Override
                            public List<ZoneNoticeActivityTO> apply(Integer integer) throws Exception {
                                if (activities == null) {
                                    return new ArrayList<>();
                                }
                                List<ZoneNoticeActivityTO> unfinished = new ArrayList<>();
                                List<ZoneNoticeActivityTO> finished = new ArrayList<>();
                                long currentTime = System.currentTimeMillis();
                                for (ZoneNoticeActivityTO activity : activities) {
                                    // Each row is reset to type 0 and its over flag is recomputed
                                    // against the current clock, so a later loadData call moves
                                    // activities that have ended since the last call.
                                    activity.setItemType(0);
                                    // An activity counts as unfinished only while its end time is
                                    // strictly later than now; one ending exactly now is finished.
                                    if (activity.getEndTime() > currentTime) {
                                        activity.setOver(false);
                                        unfinished.add(activity);
                                    } else {
                                        activity.setOver(true);
                                        finished.add(activity);
                                    }
                                }
                                // Example: A (ends tomorrow), B (ended yesterday) and C (ends next
                                // week) give [A, C, extra entry, B]; when nothing has finished no
                                // extra entry is added, and each group keeps the original order.
                                if (finished.size() > 0) {
                                    // This extra entry separates the two groups; onItemClick opens
                                    // only type-0 rows.
                                    unfinished.add(new ZoneNoticeActivityTO(1));
                                    unfinished.addAll(finished);
                                }
                                return unfinished;
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<List<ZoneNoticeActivityTO>>(this) {
                            @Override
                            public void onNext(List<ZoneNoticeActivityTO> activityTOList) {
                                // Runs on the main thread, so items is only changed on the thread
                                // where the adapter reads it.
                                items.clear();
                                items.addAll(activityTOList);
                                // Passes false because the whole list arrives at once, so
                                // load-more is closed right away.
                                refreshOk(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                refreshFailed();
                            }
                        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // While hidden the list never takes part in nested scrolling; when shown again it gets
            // back the value measured after the last refresh.
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            recyclerView.setNestedScrollingEnabled(nestedScrollEnabled);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The item is looked up by adapter position, and rows that are not type 0, including the
        // entry between the groups, do nothing.
        ZoneNoticeActivityTO item = (ZoneNoticeActivityTO) baseQuickAdapter.getItem(i);
        if (item != null && item.getItemType() == 0) {
            IntentHelper.startRefreshWeb(getActivity(), item.getViewUrl());
        }
    }

    @Override
    public void refreshFailed() {
        // A failed load leaves items unchanged and only sets the empty view.
        setEmptyViewIfFirstLoad();
    }

    @Override
    public void refreshOk(boolean hasNextPage) {
        adapter.notifyDataSetChanged();
        if (!hasNextPage) {
            // loadMoreEnd is posted 100 ms later, after the rows from notifyDataSetChanged above
            // have been laid out.
            adapter.disableLoadMoreIfNotFullPage();
            recyclerView.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            adapter.loadMoreEnd();
                        }
                    },
                    100);
        } else {
            adapter.loadMoreComplete();
        }
        setEmptyViewIfFirstLoad();
        // Waits 150 ms so that the layout reflects the new data before the visible positions are
        // measured.
        recyclerView.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Nested scrolling stays on unless the first and last adapter positions
                        // are both completely visible. Example: 5 positions all on screen give
                        // first 0 and last 4, and 4 + 1 equals 5, so it is switched off; if only
                        // positions 0 to 3 fit, it stays on.
                        nestedScrollEnabled =
                                layoutManager.findLastCompletelyVisibleItemPosition() + 1 != adapter.getItemCount()
                                        || layoutManager.findFirstCompletelyVisibleItemPosition() != 0;
                        recyclerView.setNestedScrollingEnabled(nestedScrollEnabled);
                        recyclerView.requestLayout();
                    }
                },
                150);
    }

    @Override
    public void setEmptyViewIfFirstLoad() {
        // A fresh view is inflated each time hasEmptyView() is true, using the application context
        // and no parent.
        if (hasEmptyView()) {
            View emptyView =
                    LayoutInflater.from(SygApp.getInstance())
                            .inflate(R.layout.Z2, null);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void viewCreated(@NonNull View view) {
        recyclerView = mRootView.findViewById(R.id.H9);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // items must exist before getAdapter, which passes it to the adapter.
        items = new ArrayList<>();
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setHeaderAndEmpty(true);
        adapter.setLoadMoreView(new CustomWelfareActivitiesLoadMoreView());
        recyclerView.addItemDecoration(new WelfareListItemDecoration());
        adapter.setOnItemClickListener(this);
        // Loads only after the adapter, listeners and decoration are in place, because onNext
        // writes to items and notifies the adapter.
        loadData(0);
    }

    /**
     * Adds 16 dp on both sides of rows of type 0 or 1, with 12 dp below type-0 activity rows and
     * 10 dp below type-1 rows; any other view type gets no spacing.
     */
    public static class WelfareListItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel sizes are computed once from dp when the decoration is constructed.
         */
        public final int mHorizontalSpacing = ScreenUtil.dp2px(16.0F);
        public final int mBottomSpacingLarge = ScreenUtil.dp2px(12.0F);
        public final int mBottomSpacingSmall = ScreenUtil.dp2px(10.0F);

        @Override
        public void getItemOffsets(
                @NonNull Rect outRect,
                @NonNull View view,
                @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            RecyclerView.LayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            BaseQuickAdapter adapter = (WelfareItemAdapter) parent.getAdapter();
            if (layoutManager == null || adapter == null) {
                return;
            }
            // The view type comes from the adapter position, so spacing follows the kind of row
            // and not its index.
            int position = layoutManager.getPosition(view);
            int itemType = adapter.getItemViewType(position);
            if (itemType == 0) {
                outRect.set(mHorizontalSpacing, 0, mHorizontalSpacing, mBottomSpacingLarge);
            } else if (itemType == 1) {
                outRect.set(mHorizontalSpacing, 0, mHorizontalSpacing, mBottomSpacingSmall);
            }
        }
    }
}
