/*
 * Lists category zones for a label id and type taken from the launching intent, 20 per page, on
 * top of BaseListActivity's paging, refresh and adapter handling. init calls super.init() before
 * it touches adapter and refreshLayout. loadData requests one page, replacing items on the first
 * page and appending on later ones, then reports whether more pages exist. Tapping a row opens
 * that zone's game detail.
 */
package com.evledex.uis.activities;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.PageTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.CategoryZoneTO;
import com.evledex.uis.adapters.CategoryAdapter;
import com.evledex.util.IntentHelper;

public class GameListActivity extends BaseListActivity<CategoryZoneTO>
        implements BaseQuickAdapter.OnItemClickListener {
    public static final String EXTRA_ZONE_LABEL_TYPE = "zoneLabelType";
    public static final String EXTRA_ZONE_LABEL_ID = "zoneLabelId";
    public static final String EXTRA_TITLE = "title";
    /**
     * Both default to 0 when the intent lacks them and are sent unchanged with every page request.
     */
    public int zoneLabelId;
    public int zoneLabelType;

    @Override
    public BaseQuickAdapter<CategoryZoneTO, BaseViewHolder> getAdapter() {
        return new CategoryAdapter(this, items);
    }

    @Override
    public boolean isSecureDependsOnLogin() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        setTitle(intent.getStringExtra(EXTRA_TITLE));
        zoneLabelId = intent.getIntExtra(EXTRA_ZONE_LABEL_ID, 0);
        zoneLabelType = intent.getIntExtra(EXTRA_ZONE_LABEL_TYPE, 0);
        adapter.setOnItemClickListener(this);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.j));
    }

    @Override
    public void loadData(int page) {
        // For page 1 the pull-to-refresh spinner is stopped and the full loading view is shown
        // instead.
        if (page == 1) {
            refreshLayout.setRefreshing(false);
            showLoading();
        }
        // The third argument is true for every page after the first.
        SygNetService.loadCategoryZones(zoneLabelId, zoneLabelType, page != 1, page, 20,
                new BaseObserver<ResponseTO<PageTO<CategoryZoneTO>>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        refreshFailed();
                    }

                    @Override
                    public void onNext(ResponseTO<PageTO<CategoryZoneTO>> responseTO) {
                        // A rejected response or one without data is handled the same way as a
                        // transport error.
                        if (!responseTO.isSuccess() || responseTO.getData() == null) {
                            refreshFailed();
                            return;
                        }
                        endLoading();
                        boolean firstPage = page == pageFirst();
                        // The first page replaces the list so a refresh does not duplicate rows;
                        // later pages append to it.
                        if (firstPage) {
                            items.clear();
                        }
                        items.addAll(responseTO.getData().getList());
                        refreshOk(responseTO.getData().hasMorePages());
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CategoryZoneTO item = items.get(position);
        // Rows without a zone are ignored; otherwise the zone id is passed on together with a
        // source value of 2.
        if (item == null || item.getZone() == null) {
            return;
        }
        IntentHelper.startGameDetailWithSource(this, item.getZone().getZoneId(), 2);
    }
}
