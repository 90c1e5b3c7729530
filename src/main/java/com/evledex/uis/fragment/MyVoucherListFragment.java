/*
 * Paged list of the user's vouchers, filtered by isValid, that uses the id of the last loaded
 * voucher as the cursor for the next request. A successful response clears the list only when it
 * answers the first page, then appends the new vouchers.
 */
package com.evledex.uis.fragment;

import android.view.View;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.MyVoucherListTO;
import com.evledex.tos.box.VoucherTO;
import com.evledex.uis.adapters.MyVoucherListItemAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 我的代金券：isValid 1 为可使用，0 为已过期/已使用；下一页以已加载的最后一张券 id 为 lastId
 */
public class MyVoucherListFragment extends BaseListFragment<VoucherTO> {

    public int isValid;

    @Keep
    public MyVoucherListFragment() {
    }

    public MyVoucherListFragment(int isValid) {
        this.isValid = isValid;
    }

    @Override
    public void viewCreated(@NotNull View rootView) {
        super.viewCreated(rootView);
        refreshLayout.setBackgroundResource(R.color.j);
    }

    @Override
    public BaseQuickAdapter<VoucherTO, BaseViewHolder> getAdapter() {
        return new MyVoucherListItemAdapter(getActivity(), items, isValid);
    }

    @Override
    public void loadData(int page) {
        // The first page, or an empty list, sends lastId 0. Otherwise the cursor is the last
        // item's id: after vouchers ending with id 41, the next request sends 41.
        int lastId = page == pageFirst() || items.isEmpty() ? 0 : items.get(items.size() - 1).getId();
        SygNetService.loadMyVouchers(isValid, lastId, new BaseObserver<ResponseTO<MyVoucherListTO>>(this) {
            @Override
            public void onNext(ResponseTO<MyVoucherListTO> to) {
                if (!to.isSuccess() || to.getData() == null) {
                    refreshFailed();
                    return;
                }
                if (page == pageFirst()) items.clear();
                List<VoucherTO> list = to.getData().voucherList;
                if (list != null) items.addAll(list);
                // Passes true only when a full page of at least PAGE_SIZE vouchers arrived, so a
                // shorter page or a null list ends paging.
                refreshOk(list != null && list.size() >= PAGE_SIZE);
            }

            @Override
            public void onError(Throwable e) {
                refreshFailed();
            }
        });
    }
}
