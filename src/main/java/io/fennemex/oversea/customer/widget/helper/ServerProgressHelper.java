/*
 * Shows the user's work orders as a paged list inside a bottom sheet, fetching 15 per page through
 * DataHelper. Each page is appended to one list that the adapter also reads. The adapter calls
 * back for the next page and for a single row's details, and both answers arrive asynchronously.
 * clear, run when the sheet closes or the helper is destroyed, nulls the adapter, so any answer
 * that arrives later does nothing. The page counter goes up before each load-more and back down
 * when a load fails.
 */
package io.fennemex.oversea.customer.widget.helper;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.adapter.BaseLoadMoreAdapter;
import io.fennemex.oversea.customer.adapter.ServerProgressAdapter;
import io.fennemex.oversea.customer.data.BaseTO;
import io.fennemex.oversea.customer.data.PageTO;
import io.fennemex.oversea.customer.data.ServerProgressTO;
import io.fennemex.oversea.customer.data.WorkOrderDetailTO;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.DataHelper;
import io.fennemex.oversea.customer.util.Resource;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import io.fennemex.oversea.customer.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

public class ServerProgressHelper extends UIHelper<String> implements BaseLoadMoreAdapter.ILoadMore, ServerProgressAdapter.ILoadDetail {

    /**
     * Null after clear, and the response callbacks use that as the sign that the sheet is gone.
     */
    private ServerProgressAdapter adapter;
    /**
     * This is the same list instance the adapter renders, so changes here take effect after a
     * notify call on the adapter.
     */
    private List<ServerProgressTO> items;
    /**
     * The last page requested: loadMore pre-increments it and loadFailed decrements it.
     */
    private int page;
    private MultiStatusView statusView;
    private MultiStatusViewHelper statusViewHelper;

    public ServerProgressHelper(Context context) {
        super(context);
    }

    private void clear() {
        items.clear();
        statusView = null;
        adapter = null;
        AnimHelper.clearLoading();
    }

    private void loadData(int page) {

        // The page size is fixed at 15, and hasMore in the answer decides whether the adapter
        // keeps asking for more.
        DataHelper.listWorkOrder(page, 15,
            new Response.Listener<BaseTO<PageTO<ServerProgressTO>>>() {
                @Override
                public void onResponse(BaseTO<PageTO<ServerProgressTO>> data) {
                    if(adapter == null) {
                        return;
                    }

                    if(data.isSusucess() && data.getData() != null) {
                        CsSdkHelper.get().readMsg(2);

                        PageTO<ServerProgressTO> pageTO = data.getData();
                        List<ServerProgressTO> list = pageTO.getDataList();
                        // New rows are appended, so page 2 follows page 1 in the same list.
                        items.addAll(list);
                        adapter.loadSuccess(pageTO.hasMore());
                        adapter.notifyDataSetChanged();
                        // Switches to the empty view only when the whole list, not just this page,
                        // has no rows.
                        statusViewHelper.showEmptyInList(MultiStatusViewHelper.hasData(items));
                    } else {
                        loadFailed();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loadFailed();
                }
            });
    }

    private void loadDetailFailed(int pos) {
        // the sheet may have been closed while the request was pending
        if(adapter == null) {
            return;
        }
        items.get(pos).setViewStatus(0);
        adapter.notifyItemChanged(pos);
    }

    /**
     * For example, if loading page 3 fails with rows already shown, page drops back to 2 and
     * loadSuccess(false) stops the load-more. An empty list shows the empty view instead.
     */
    private void loadFailed() {
        boolean hasItems = items.size() > 0;
        if(hasItems) {
            page--;
            adapter.loadSuccess(false);
            adapter.notifyDataSetChanged();
        } else {
            statusViewHelper.showEmpty();
        }
    }

    @Override
    public String getTitle() {
        return Resource.string.dgcs_progress_server_title();
    }

    @Override
    public void initView() {
        // Runs on every show through UIHelper.show, so each opening starts with a new list and
        // adapter.
        root = LayoutInflater.from(context).inflate(Resource.layout.dgcs_layout_server_progress, null);
        RecyclerView recycleView = (RecyclerView)(findViewById(Resource.id.dgcs_server_progress_list));
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        CsUtil.removeRecycleViewChangeItemAnim(recycleView);

        items = new ArrayList<>();
        adapter = new ServerProgressAdapter(context, items);
        adapter.setLoadMoreCallback(recycleView, this);
        adapter.setLoadDetail(this);
        recycleView.setAdapter(adapter);
        statusView = findViewById(Resource.id.dgcs_server_progress_status);

        statusViewHelper = new MultiStatusViewHelper(statusView, recycleView);
        statusViewHelper.setEmptyText(Resource.string.dgcs_empty_history_work_order_tips());

    }

    @Override
    public void loadDetail(ServerProgressTO work, int pos) {

        DataHelper.detailWorkOrder(work.getId(), new Response.Listener<BaseTO<WorkOrderDetailTO>>() {
            @Override
            public void onResponse(BaseTO<WorkOrderDetailTO> data) {
                if(adapter == null) {
                    return;
                }
                if(data.isSusucess() && data.getData() != null && data.getData().getDetail() != null
                    && data.getData().getDetail().getWorkOrderParamDataTOList() != null) {
                    ServerProgressTO work = items.get(pos);
                    work.setViewStatus(2);
                    work.setWorkOrderParamDataTOList(data.getData().getDetail().getWorkOrderParamDataTOList());
                    adapter.notifyItemChanged(pos);
                } else {
                    loadDetailFailed(pos);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadDetailFailed(pos);
            }
        });
    }

    @Override
    public void loadMore() {
        // Pre-increment: with page at 1, this requests page 2 and leaves page at 2.
        loadData(++page);
    }

    @Override
    public void onBottomSheetClosed() {
        clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    public void show(String s) {
        // Shows the loading state, then restarts paging from FIRST_PAGE, which is 1.
        super.show(s);
        statusViewHelper.showLoading();
        page = FIRST_PAGE;
        loadData(page);
    }
}
