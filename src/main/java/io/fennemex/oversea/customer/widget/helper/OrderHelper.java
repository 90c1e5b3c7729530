/*
 * Shows the player's recent game orders in a bottom-sheet page and passes the one they pick, or a
 * "not found" tap, on to a listener. initView inflates the layout, binds a RecyclerView adapter to
 * the shared items list, attaches an empty view with a clickable "not found" link, and fills a tip
 * with a day count. show switches the status view to loading and requests the order list, whose
 * response either refills items or shows the empty state. Order picks from the adapter, and taps
 * on the empty-view link, close the bottom sheet and are relayed to the ISendOrder given to
 * setSendOrder. Closing the sheet or destroying the page nulls the adapter, so late responses are
 * dropped.
 */
package io.fennemex.oversea.customer.widget.helper;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.adapter.HistoryOrderAdapter;
import io.fennemex.oversea.customer.data.BaseTO;
import io.fennemex.oversea.customer.data.GameOrderListTO;
import io.fennemex.oversea.customer.data.GameOrderTO;
import io.fennemex.oversea.customer.util.DataHelper;
import io.fennemex.oversea.customer.util.Resource;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import io.fennemex.oversea.customer.widget.CsMainView;
import io.fennemex.oversea.customer.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

public class OrderHelper extends UIHelper<String> implements HistoryOrderAdapter.ISendOrder{

    /**
     * The adapter receives this same list instance, so loadData changes it in place and calls
     * notifyDataSetChanged instead of replacing it.
     */
    private List<GameOrderTO> items;
    private MultiStatusView statusView;
    private MultiStatusViewHelper statusViewHelper;
    private HistoryOrderAdapter adapter;
    private HistoryOrderAdapter.ISendOrder sendOrder;

    public OrderHelper(Context context) {
        super(context);
    }

    @Override
    public void initView() {

        final LayoutInflater inflater = LayoutInflater.from(context);
        root = inflater.inflate(Resource.layout.dgcs_layout_order, null);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(Resource.id.dgcs_order_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        items = new ArrayList<>();
        adapter = new HistoryOrderAdapter(context, items);
        adapter.setSendOrder(this);
        mRecyclerView.setAdapter(adapter);

        statusView = (MultiStatusView) findViewById(Resource.id.dgcs_order_status);

        View emptyView = getEmptyView(inflater);
        statusView.setEmptyView(emptyView);

        statusViewHelper = new MultiStatusViewHelper(statusView, mRecyclerView);
        statusViewHelper.setEmptyText(Resource.string.dgcs_empty_history_order_tips());

        TextView tvTips = (TextView) findViewById(Resource.id.dgcs_order_tips);
        // The value 7 stays unless a login result exists and reports a non-zero day count; for
        // example, a count of 30 puts 30 into the tip.
        int days = 7;
        if (CsSdkHelper.get() != null && CsSdkHelper.get().getLoginResult() != null) {
            if (CsSdkHelper.get().getLoginResult().getLoadGameOrderDays() != 0) {
                days = CsSdkHelper.get().getLoginResult().getLoadGameOrderDays();
            }
        }
        tvTips.setText(String.format(Resource.string.dgcs_game_order_data_tips(), days));
    }

    /**
     * statusViewHelper is kept, while adapter becomes null; loadData's response checks adapter for
     * null to tell that the page was closed.
     */
    private void clear() {
        items.clear();
        statusView = null;
        adapter = null;
        AnimHelper.clearLoading();
    }

    @Override
    public void show(String s) {
        super.show(s);
        // Loading is shown before the request starts, so whichever state the response picks
        // replaces it.
        statusViewHelper.showLoading();
        loadData();
    }

    private View getEmptyView(LayoutInflater inflater) {
        View view = inflater.inflate(Resource.layout.dgcs_layout_empty_order, null);
        TextView tvOrder = (TextView) view.findViewById(Resource.id.dgcs_not_found_order);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                notFoundOrderClicked();
            }
        };
        // A tap on the link takes the same path as the adapter's callback, closing the sheet and
        // forwarding to sendOrder.
        SpannableHelper.setNotFoundText(tvOrder, span);
        return view;
    }

    @Override
    public String getTitle() {
        return Resource.string.dgcs_game_order();
    }

    private void loadData() {
        DataHelper.getGameOrderList(new Response.Listener<BaseTO<GameOrderListTO>>() {
            @Override
            public void onResponse(BaseTO<GameOrderListTO> to) {
                // The response can arrive after clear has run; this returns before items is
                // touched.
                if (adapter == null) {
                    return;
                }
                boolean hasData = false;
                // Items are refilled only when the call succeeds with non-null data and a non-null
                // list; showEmptyInList is told whether at least one order came back. A failure,
                // null data or a null list falls through to showEmpty, as does a network error.
                if (to.isSusucess()) {
                    if (to.getData() != null && to.getData().getOrderList() != null) {
                        items.clear();
                        items.addAll(to.getData().getOrderList());
                        adapter.notifyDataSetChanged();
                        hasData = items.size() > 0;
                        statusViewHelper.showEmptyInList(hasData);
                        return;
                    }
                }
                statusViewHelper.showEmpty();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                statusViewHelper.showEmpty();
            }
        });
    }

    public void setSendOrder(HistoryOrderAdapter.ISendOrder sendOrder) {
        this.sendOrder = sendOrder;
    }

    @Override
    public void sendOrder(GameOrderTO order, int position) {
        // The sheet closes even when no listener is set, so the tap is never left with the page
        // open.
        CsMainView.closeBottomSheet();
        if (sendOrder != null) {
            sendOrder.sendOrder(order, position);
        }
    }

    @Override
    public void notFoundOrderClicked() {
        CsMainView.closeBottomSheet();
        if (sendOrder != null) {
            sendOrder.notFoundOrderClicked();
        }
    }

    @Override
    public void onBottomSheetClosed() {
        clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is dropped first, so nothing is forwarded once the page is destroyed.
        sendOrder = null;
        clear();
    }
}
