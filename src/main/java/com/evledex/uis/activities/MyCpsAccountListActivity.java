/*
 * Fetches the user's CPS accounts and flattens the grouped response into one list for the adapter.
 * Each group that has details becomes a type-1 header row carrying the group's name and logo. Its
 * details follow as type-2 rows, and the last one is tagged type 3. The base list class calls
 * loadData with a page number, but the request does not use it. A response either replaces items
 * and calls refreshOk, or leaves items as they are and shows the empty or error view.
 */
package com.evledex.uis.activities;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.MyCpsAccountListResultTO;
import com.evledex.tos.box.MyCpsAccountListTO;
import com.evledex.tos.box.MyCpsAccountTO;
import com.evledex.uis.adapters.MyCpsAccountListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 我的专属账号列表页
 */
public class MyCpsAccountListActivity extends BaseListActivity<MyCpsAccountTO> {
    @Override
    public BaseQuickAdapter<MyCpsAccountTO, BaseViewHolder> getAdapter() {
        // The adapter is handed the inherited items list, which is the same list loadData clears
        // and refills.
        return new MyCpsAccountListAdapter(this, items);
    }

    @Override
    public void init() {
        super.init();

        setTitle("专属账号");
        refreshLayout.setBackgroundResource(R.color.j);
    }

    /**
     * @param page 当前页
     */
    @Override
    public void loadData(int page) {
        if (page == pageFirst()) {
            showLoading();
            // On the first page the pull-to-refresh spinner is stopped, so the loading view is the
            // only indicator shown.
            refreshLayout.setRefreshing(false);
        }

        SygNetService.loadMyCpsAccounts(new BaseObserver<ResponseTO<MyCpsAccountListResultTO>>(this) {
            @Override
            public void onNext(ResponseTO<MyCpsAccountListResultTO> to) {
                endLoading();
                if (to.isSuccess() && to.getData() != null && to.getData().getUserCpsAccountList() != null) {
                    List<MyCpsAccountListTO> dataList = to.getData().getUserCpsAccountList();
                    // A successful response with no groups is treated like a failure and shows the
                    // empty view.
                    if (dataList.size() <= 0) {
                        refreshFailed();
                        showEmptyView();
                        return;
                    }

                    // 添加条目分类
                    List<MyCpsAccountTO> newDataList = new ArrayList<>();
                    for (MyCpsAccountListTO infoTO : dataList) {
                        // Groups that are null or have no details produce neither a header nor
                        // rows, so a header is never left without rows beneath it.
                        if (infoTO != null && infoTO.getDetails().size() > 0) {

                            // 将每个CPS加个头部标题cpName
                            MyCpsAccountTO titleItem = new MyCpsAccountTO();
                            titleItem.setType(1);
                            titleItem.setCpName(infoTO.getCpName());
                            titleItem.setCpIcon(infoTO.getCpsLogoPic());
                            newDataList.add(titleItem);

                            for (int i = 0; i < infoTO.getDetails().size(); i++) {
                                MyCpsAccountTO eventItem = infoTO.getDetails().get(i);
                                // Example: a group with three details yields header(1), 2, 2, 3. A
                                // group with one detail gets a header followed by a single type-3
                                // row.
                                if (i == infoTO.getDetails().size() - 1) {
                                    eventItem.setType(3);
                                } else {
                                    eventItem.setType(2);
                                }
                                newDataList.add(eventItem);
                            }
                        }
                    }

                    // Items are only replaced when at least one row was built; otherwise the
                    // previous items stay in place behind the empty view.
                    if (newDataList.size() > 0) {
                        items.clear();
                        items.addAll(newDataList);
                        refreshOk(false);
                    } else {
                        refreshFailed();
                        showEmptyView();
                    }
                } else {
                    refreshFailed();
                    showEmptyView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure shows the error view rather than the empty view.
                endLoading();
                refreshFailed();
                showErrView();
            }
        });
    }
}
