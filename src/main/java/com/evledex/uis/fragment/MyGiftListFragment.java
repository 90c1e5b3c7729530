/*
 * Lists the user's gifts of one giftType, 20 per request, with paging by page number. When the
 * first page is requested, the loading view is shown, and old items are cleared only when the
 * response arrives. A response with a full page of 20 leaves paging open. Tapping a row opens a
 * detail dialog for that gift.
 */
package com.evledex.uis.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.MyGiftResultTO;
import com.evledex.tos.box.MyGiftTO;
import com.evledex.uis.adapters.MyGiftListItemAdapter;
import com.evledex.uis.dialog.MyGiftListDetailDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyGiftListFragment extends BaseListFragment<MyGiftTO> implements BaseQuickAdapter.OnItemClickListener{

    /**
     * Sent with every request and passed to the adapter. It stays 0 when the no-argument
     * constructor is used.
     */
    public int giftType;

    @Keep
    public MyGiftListFragment() {
    }

    public MyGiftListFragment(int giftType) {
        this.giftType = giftType;
    }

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
    }

    @Override
    public BaseQuickAdapter<MyGiftTO, BaseViewHolder> getAdapter() {
        return new MyGiftListItemAdapter(getActivity(),items,giftType);
    }

    @Override
    public void loadData(int page) {
        if (page == pageFirst()) {
            // 恢复初始状态
            showLoading();
            refreshLayout.setRefreshing(false);
        }

        // The fixed page size of 20 here must match the 20 in the hasMore check below.
        SygNetService.loadMyGifts(giftType,page,20, new BaseObserver<ResponseTO<MyGiftResultTO>>(getContext()) {
            @Override
            public void onError(Throwable e) {
                refreshFailed();
                showErrView();
            }

            @Override
            public void onNext(ResponseTO<MyGiftResultTO> responseTO) {
                endLoading();
                if (page == pageFirst() && items.size() > 0) {
                    // 清空数据
                    items.clear();
                }

                if (responseTO.isSuccess() && responseTO.getData() != null
                        &&responseTO.getData().getGiftList()!=null&& responseTO.getData().getGiftList().getList() != null ) {
                    List<MyGiftTO> result =  responseTO.getData().getGiftList().getList();
                    // An empty first page counts as a failed refresh rather than an empty success.
                    // An empty later page falls through to refreshOk(false), since 0 is below 20.
                    if (result.size() <= 0 && page == pageFirst()) {
                        refreshFailed();
                        return;
                    }
                    items.addAll(result);
                    // 满一页（20条）时认为还有下一页
                    boolean hasMore = result.size() >= 20;
                    refreshOk(hasMore);
                } else {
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
        // Positions outside items are ignored, as is a null entry.
        if (position >= 0 && position < items.size()) {
            MyGiftTO item = items.get(position);
            if (item == null) {
                return;
            }

            MyGiftListDetailDialog detailDialog = new MyGiftListDetailDialog(getContext(),item);
            detailDialog.show();
        }
    }
}
