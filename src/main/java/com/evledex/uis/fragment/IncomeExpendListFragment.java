/*
 * Lists income and expense records using cursor paging: each request sends the id of the last
 * loaded record rather than a page number. On the first page, loadData resets the cursor. Each
 * response appends records and advances the cursor. A tap opens the record detail. A long press
 * shows a popup over the row; clicking it calls readNotice with the record's order id and, on
 * success, removes the row and recomputes the cursor. The popup is built once in viewCreated and
 * reused for every row.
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
import com.evledex.uis.adapters.IncomeExpendListAdapter;
import com.evledex.util.IntentHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 收支记录
 */

public class IncomeExpendListFragment extends BaseListFragment<OrderDetailTO> implements BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemLongClickListener{
    /**
     * Paging cursor: the id of the last loaded record. 0 means start from the beginning.
     */
    public int lastOrderId=0;
    public LinearLayout popupLayout;
    public PopupWindow popupWindow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void viewCreated(@NotNull View rootView) {
        super.viewCreated(rootView);
        refreshLayout.setBackgroundResource(R.color.j);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        initPopupWindow();
    }

    public final void initPopupWindow() {
        View popupView = View.inflate(getActivity(), R.layout.g2, null);
        popupLayout = (LinearLayout) popupView.findViewById(R.id.t6);
        // Wraps its content. Being focusable and outside-touchable, it is dismissed by a touch
        // outside it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    @Override
    public BaseQuickAdapter<OrderDetailTO, BaseViewHolder> getAdapter() {
        return new IncomeExpendListAdapter(getActivity(), items);
    }

    @Override
    public void loadData(int page) {
        if (page == pageFirst()) {
            // 恢复初始状态
            lastOrderId=0;
            // Shows the loading view and stops the swipe indicator, so only one progress display
            // is visible.
            showLoading();
            refreshLayout.setRefreshing(false);
        }
        // The request is keyed by lastOrderId; page only decides whether to reset the cursor and
        // clear the list.
        SygNetService.loadRechargeRecords(lastOrderId, new BaseObserver<ResponseTO<ChargeRecordListTO>>(this) {
            @Override
            public void onError(Throwable e) {
                refreshFailed();
                showErrView();
            }

            @Override
            public void onNext(ResponseTO<ChargeRecordListTO> responseTO) {
                endLoading();
                // Old items are cleared only once a response arrives, so they stay visible while
                // loading and remain after onError.
                if (page == pageFirst() && items.size() > 0) {
                    // 清空数据
                    items.clear();
                }

                if (responseTO.isSuccess() && responseTO.getData() != null && responseTO.getData().getOrderList() != null) {
                    List<OrderDetailTO> result = responseTO.getData().getOrderList();
                    if (result.size() > 0) {
                        // Advances the cursor to the last record's id. An empty result leaves the
                        // cursor unchanged.
                        lastOrderId = result.get(result.size() - 1).getId();
                    }
                    items.addAll(result);
                    // 满20条时认为还有下一页
                    boolean hasMore = result.size() >= 20;
                    // For example, 20 records means more may follow, while 15 ends paging.
                    refreshOk(hasMore);
                } else {
                    // A successful response without a list is treated as the end of the data. A
                    // failed one marks the refresh as failed and redraws the list.
                    if (responseTO.isSuccess()) {
                        refreshOk(false);
                    } else {
                        refreshFailed();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderDetailTO item = items.get(position);
        if (item == null) {
            return;
        }

        IntentHelper.startIncomeExpendDetail(getActivity(), item);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        final OrderDetailTO to = items.get(position);

        if (to == null) {
            return false;
        }

        int[] location = new int[2];
        view.getLocationInWindow(location);//获取条目在窗体的位置

        // The popup is anchored at the row's window coordinates with top and horizontal-center
        // gravity.
        popupWindow.showAtLocation(
                view,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                location[0],
                location[1]
        );

        // The listener is replaced on each long press, so it captures this row's record and
        // position.
        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SygNetService.readNotice(to.getOrderId(), new BaseObserver<ResponseTO>(IncomeExpendListFragment.this) {
                    @Override
                    public void onError(Throwable e) {
                        popupWindow.dismiss();
                        Toast.makeText(getActivity(), "删除失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseTO responseTO) {
                        popupWindow.dismiss();

                        if (responseTO != null && responseTO.isSuccess()) {
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            // After removal, the cursor is recomputed from the new last item. If
                            // the list is now empty, the cursor keeps its old value.
                            items.remove(position);
                            adapter.notifyDataSetChanged();
                            if (items.size() > 0) {
                                lastOrderId = items.get(items.size() - 1).getId();
                            }
                        }else{
                            Toast.makeText(getActivity(), "删除失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
