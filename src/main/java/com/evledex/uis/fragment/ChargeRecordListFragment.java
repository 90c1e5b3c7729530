/*
 * Lists charge order records and pages through them with a cursor made of a year and the id of the
 * last record received. A first-page load resets the cursor to currentYear and 0, and each
 * response moves it forward. currentYear is taken from the calendar in viewCreated. Tapping a row
 * opens its detail screen. A long press shows a popup at the row, and clicking the popup sends a
 * delete request for that order; on success the order is removed locally and the cursor is
 * re-derived from the remaining rows.
 */
package com.evledex.uis.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.ChargeRecordListTO;
import com.evledex.tos.box.OrderDetailTO;
import com.evledex.uis.adapters.ChargeRecordListAdapter;
import com.evledex.util.IntentHelper;

import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 充值记录
 */
public class ChargeRecordListFragment extends BaseListFragment<OrderDetailTO>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Cursor sent with each request: 0 for the first page, then the id of the last row received.
     */
    public int lastOrderId = 0;
    /**
     * Year sent with each request; reset to currentYear on the first page and replaced by the year
     * each response returns.
     */
    public int queryYear;
    public int currentYear;
    public PopupWindow popupWindow;
    public LinearLayout popupLayout;

    @Override
    public BaseQuickAdapter<OrderDetailTO, BaseViewHolder> getAdapter() {
        return new ChargeRecordListAdapter(getActivity(), items);
    }

    @Override
    public void loadData(final int pageNo) {
        // The first page restarts the cursor before the request so earlier paging state does not
        // leak into a refresh.
        if (pageNo == pageFirst()) {
            queryYear = currentYear;
            lastOrderId = 0;
            showLoading();
            refreshLayout.setRefreshing(false);
        }

        SygNetService.loadChargeRecords(queryYear, lastOrderId,
                new BaseObserver<ResponseTO<ChargeRecordListTO>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // Errors mark the refresh failed and switch to the error view.
                        refreshFailed();
                        showErrView();
                    }

                    @Override
                    public void onNext(ResponseTO<ChargeRecordListTO> responseTO) {
                        endLoading();
                        // Old rows are cleared only once the first page's response arrives, so
                        // they stay visible while it loads.
                        if (pageNo == pageFirst() && items.size() > 0)
                            items.clear();
                        // A successful response without a list is treated as the last page, while
                        // a failed one fails the refresh and redraws the adapter, which matters
                        // because the rows may just have been cleared.
                        if (!responseTO.isSuccess()
                                || responseTO.getData() == null
                                || responseTO.getData().getOrderList() == null) {
                            if (responseTO.isSuccess()) refreshOk(false);
                            else {
                                refreshFailed();
                                adapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        ChargeRecordListTO chargeRecordListTO = responseTO.getData();
                        List<OrderDetailTO> orderTOList = chargeRecordListTO.getOrderList();
                        // The next page continues in the year the server returned, which may
                        // differ from the year that was requested.
                        queryYear = chargeRecordListTO.getYear();
                        if (orderTOList.size() > 0) {
                            // Example: rows with ids 91, 88 and 85 set the cursor to 85. An empty
                            // list leaves the cursor unchanged.
                            lastOrderId = orderTOList.get(orderTOList.size() - 1).getId();
                        }
                        items.addAll(orderTOList);
                        // A full page is taken as 20 rows: 20 received means more may follow, and
                        // 13 means this was the last page.
                        boolean hasMorePages = orderTOList.size() >= 20;
                        refreshOk(hasMorePages);
                    }
                });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void viewCreated(@NotNull View view) {
        super.viewCreated(view);
        refreshLayout.setBackgroundResource(R.color.j);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Captured here and used as the starting year of every first-page load.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        initPopupWindow();
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
    }

    /**
     * Builds the popup once per view. Outside-touchable and focusable let a touch elsewhere
     * dismiss it.
     */
    public final void initPopupWindow() {
        View contentView = View.inflate(getActivity(), R.layout.g2, null);
        popupLayout = contentView.findViewById(R.id.t6);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderDetailTO orderDetailTO = items.get(position);
        if (orderDetailTO == null) return;
        IntentHelper.startChargeRecordDetail(getActivity(), orderDetailTO);
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        final OrderDetailTO orderDetailTO = items.get(position);
        // Returning false for a missing row leaves the long press unhandled and shows no popup.
        if (orderDetailTO == null) return false;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Places the popup at the pressed row's window coordinates, with top and horizontal-center
        // gravity.
        popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL | Gravity.TOP, location[0], location[1]);
        // The click listener is replaced on each long press, so it acts on the most recently
        // pressed order.
        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request sends the current queryYear and the order's orderId, whereas
                // paging uses getId.
                SygNetService.unsubscribeZone(queryYear, orderDetailTO.getOrderId(), new BaseObserver<ResponseTO>(ChargeRecordListFragment.this) {
                    @Override
                    public void onError(Throwable e) {
                        // On both failure paths the popup is dismissed and a failure toast is
                        // shown, and the list is not changed.
                        popupWindow.dismiss();
                        Toast.makeText(getActivity(), "删除失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseTO tResponseTO) {
                        popupWindow.dismiss();
                        if(tResponseTO!=null&&tResponseTO.isSuccess()){
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            // Removes the order pressed at long press. The cursor then
                            // moves to the new last row. If the list is now empty, the old cursor
                            // is kept.
                            items.remove(orderDetailTO);
                            adapter.notifyDataSetChanged();
                            if(items.size()>0){
                                lastOrderId =  items.get(items.size()-1).getId();
                            }
                        }else{
                            Toast.makeText(getActivity(), "删除失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // Reports the long press as handled.
        return true;
    }
}
