/*
 * Server-opening table screen: loadData fetches every date group in one request, and showGroups
 * swaps them into the list the adapter shares. showGroups is protected and accepts any
 * OpenServerListTO subtype, so a subclass can feed it another response of the same shape.
 */
package com.evledex.uis.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.OpenServerListTO;
import com.evledex.tos.box.OpenServerTestGroupTO;
import com.evledex.uis.adapters.OpenServerTestListAdapter;

/**
 * 开服表：按日期分组的游戏列表，一次加载全部（open/service/list）
 */
public class OpenServerListFragment extends BaseListFragment<OpenServerTestGroupTO> {

    @Override
    public BaseQuickAdapter<OpenServerTestGroupTO, BaseViewHolder> getAdapter() {
        return new OpenServerTestListAdapter(getContext(), items, false);
    }

    @Override
    public void loadData(int page) {
        // The page number is not used; every call reloads the whole table.
        SygNetService.loadOpenServers(new BaseObserver<ResponseTO<OpenServerListTO>>(this) {
            @Override
            public void onNext(ResponseTO<OpenServerListTO> to) {
                showGroups(to);
            }

            @Override
            public void onError(Throwable e) {
                refreshFailed();
            }
        });
    }

    /**
     * 整表替换；没有分页
     */
    protected void showGroups(ResponseTO<? extends OpenServerListTO> to) {
        // A failed response or a null group list calls refreshFailed and keeps the groups already
        // shown.
        if (!to.isSuccess() || to.getData() == null || to.getData().groupList == null) {
            refreshFailed();
            return;
        }
        items.clear();
        items.addAll(to.getData().groupList);
        refreshOk(false);
    }
}
