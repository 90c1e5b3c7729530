/*
 * List screen for the user's prebooked games, built on BaseListFragment. The adapter created here
 * shares the items list. loadData replaces that list with every entry from a single request.
 */
package com.evledex.uis.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.MyPrebookGameListTO;
import com.evledex.tos.box.MyPrebookGameTO;
import com.evledex.uis.adapters.MyPrebookGameAdapter;
import com.evledex.util.IntentHelper;

/**
 * 我的预约：一次加载全部（user/center/subscribeList），点击进入游戏详情
 */
public class MyPrebookGameListFragment extends BaseListFragment<MyPrebookGameTO> {

    @Override
    public BaseQuickAdapter<MyPrebookGameTO, BaseViewHolder> getAdapter() {
        MyPrebookGameAdapter adapter = new MyPrebookGameAdapter(items);
        // Tapping a row opens game detail for that entry's zoneId, passing the constant 6 as the
        // source argument.
        adapter.setOnItemClickListener((a, view, position) ->
                IntentHelper.startGameDetailWithSource(getContext(), items.get(position).zoneId, 6));
        return adapter;
    }

    @Override
    public void loadData(int page) {
        // The page argument is ignored; each call fetches the full list again.
        SygNetService.loadPrebookGames(new BaseObserver<ResponseTO<MyPrebookGameListTO>>(this) {
            @Override
            public void onNext(ResponseTO<MyPrebookGameListTO> to) {
                // A failed response, an absent body or a null list all count as failure, and the
                // items already shown are left untouched.
                if (!to.isSuccess() || to.getData() == null || to.getData().subscribeList == null) {
                    refreshFailed();
                    return;
                }
                items.clear();
                items.addAll(to.getData().subscribeList);
                // Passes false because this single request returns everything, so no later page is
                // requested.
                refreshOk(false);
            }

            @Override
            public void onError(Throwable e) {
                refreshFailed();
            }
        });
    }
}
