/*
 * Shows the user's games as reported by the MyGameManager singleton, acting as its observer
 * between onViewCreated and onDestroyView. loadData ignores the page and calls peek. The manager
 * answers through onMyGameEvent: Refreshing shows the loading view, and Ready replaces the list
 * with getMatchedApps() and turns off further paging. Child clicks on a row either open the game
 * detail or launch the installed app.
 */
package com.evledex.uis.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.install.InstallUtil;
import com.evledex.tos.box.UserGameTo;
import com.evledex.uis.adapters.MyGameAdapter;
import com.evledex.uis.dialog.SimpleDividerDecoration;
import com.evledex.util.IntentHelper;
import com.evledex.util.MyGameEvent;
import com.evledex.util.MyGameManager;
import com.evledex.util.MyGameObserver;
import com.evledex.util.Ready;
import com.evledex.util.Refreshing;
import com.evledex.util.ScreenUtil;
import com.evledex.util.track.ActionTrackHelper;

public class MyGameListFragment extends BaseListFragment<UserGameTo> implements MyGameObserver {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer registration is removed in onDestroyView before the view is torn down.
        MyGameManager.INSTANCE.registerObserver(this);
        //设定分割线
        SimpleDividerDecoration decoration = new SimpleDividerDecoration(
                ScreenUtil.dp2px(1.0f), getResources().getColor(R.color.k)
        );
        // A 1dp divider, inset 16dp on both the left and the right.
        float padding = ScreenUtil.dp2px(16f);
        decoration.setPaddingLeft(padding);
        decoration.setPaddingRight(padding);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onDestroyView() {
        MyGameManager.INSTANCE.unregisterObserver(this);
        super.onDestroyView();
    }

    @Override
    public BaseQuickAdapter<UserGameTo, BaseViewHolder> getAdapter() {
        MyGameAdapter adapter = new MyGameAdapter(items);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> handleChildClick(adapter1, view, position));
        return adapter;
    }

    @Override
    public void loadData(final int p) {
        // The list is not paged, so the page argument is unused.
        MyGameManager.INSTANCE.peek(this);
    }

    @Override
    public void onMyGameEvent(MyGameEvent event) {
        if (event instanceof Refreshing) {
            showLoading();
        } else if (event instanceof Ready) {
            endLoading();
            items.clear();
            // Each Ready replaces the whole list, and refreshOk(false) means no further pages are
            // requested.
            items.addAll(MyGameManager.INSTANCE.getMatchedApps());
            refreshOk(false);
        }
    }

    @Override
    public void autoRefresh() {
        // Waits 200ms before calling onRefresh.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 200);
    }

    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserGameTo item = items.get(position);
        int id = view.getId();
        // Ids A6 and g4 open the game detail with source 6. l4 launches the app by package name
        // and records a start-game action with "3", the app id and the name.
        if (id == R.id.A6 || id == R.id.g4) {
            IntentHelper.startGameDetailWithSource(getContext(), item.getZoneId(), 6);
        } else if (id == R.id.l4) {
            InstallUtil.launchApp(item.getPkgName());
            ActionTrackHelper.trackStartGameClick("3",
                    (int) item.getAppId(),
                    item.getGameName());
        }
    }

}
