/*
 * Binds view type 100, a module header that shows the zone label name and the title. Its more area
 * opens the game list using the module's zone label id, title and zone label type.
 */
package com.evledex.uis.fragment

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.ktl.ui.MultiItem
import com.evledex.tos.box.HomeIndexModuleTO
import com.evledex.util.IntentHelper

class AdapterGameItemHeader : MultiItem<HomeIndexModuleTO>() {
    override val layoutId get() = R.layout.item_game_module_header

    override fun getViewType(): Int = 100

    override fun convert(helper: BaseViewHolder, item: HomeIndexModuleTO) {
        helper.setText(R.id.tv_zone_label_name, item.zoneLabelName)
        helper.setText(R.id.tv_module_title, item.title)
        val moreView = helper.getView<View>(R.id.layout_more)
        // The listener is reassigned on each bind, which replaces the one left by a recycled row.
        moreView.setOnClickListener {
            IntentHelper.startGameList(
                helper.itemView.context,
                item.zoneLabelId,
                item.title,
                item.zoneLabelType
            )
        }
    }
}
