/*
 * Binds the home game-list module (view type 1): the module's label name and title, a nested
 * vertical RecyclerView that IndexGameListAdapter fills with the whole baseZoneList, and a button
 * that opens the full game list for the module's label id, title and label type.
 */
package com.evledex.uis.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.ktl.ui.MultiItem
import com.evledex.tos.box.BaseZoneTO
import com.evledex.tos.box.HomeIndexModuleTO
import com.evledex.util.IntentHelper

/**
 * 首页游戏列表，从首页引导到列表详情
 */
class AdapterItemGameList : MultiItem<HomeIndexModuleTO>() {

    override val layoutId get() = R.layout.X1

    override fun getViewType(): Int = 1

    override fun convert(helper: BaseViewHolder, item: HomeIndexModuleTO) {
        val context = helper.itemView.context
        helper.setText(R.id.n6, item.zoneLabelName)
        helper.setText(R.id.m6, item.title)
        val recyclerView = helper.getView<RecyclerView>(R.id.k6)
        recyclerView.setHasFixedSize(true)
        // A new layout manager and a new adapter are created on every bind, so a recycled holder
        // shows only the current module's games.
        recyclerView.layoutManager = LinearLayoutManager(context)
        val baseZoneList: List<BaseZoneTO> = item.baseZoneList
        val adapter = IndexGameListAdapter(context, baseZoneList, item)
        recyclerView.adapter = adapter

        val goListBtn = helper.getView<View>(R.id.l6)
        goListBtn.setOnClickListener {
            IntentHelper
                .startGameList(context, item.zoneLabelId, item.title, item.zoneLabelType)
        }

    }

}
