/*
 * Binds groups of open-server test entries, with each row showing a group title above a nested
 * vertical list. OpenServerTestItemAdapter builds that nested list from the group's own list. The
 * constructor's enabled flag is passed unchanged to every nested adapter.
 */
package com.evledex.uis.adapters;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.tos.box.OpenServerTestGroupTO;
import com.evledex.R;

import androidx.annotation.NonNull;

import java.util.List;

public class OpenServerTestListAdapter extends BaseQuickAdapter<OpenServerTestGroupTO, BaseViewHolder> {
    private final Context context;
    private boolean enabled;

    public OpenServerTestListAdapter(Context context, List<OpenServerTestGroupTO> data, boolean enabled) {
        super(R.layout.item_open_server_game_list, data);
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OpenServerTestGroupTO item) {
        helper.setText(R.id.item_open_server_game_list_title_tv, item.getTitle());
        // Each bind gives the reused RecyclerView a fresh layout manager and adapter, so a
        // recycled row never keeps the previous group's entries.
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_open_server_game_list_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new OpenServerTestItemAdapter(context, item.getList(), enabled));
    }
}
