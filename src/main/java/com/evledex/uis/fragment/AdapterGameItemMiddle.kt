/*
 * Binds view type 101, the row that shows one zone inside a home module. When a zone is present,
 * tapping it opens the game detail with source value 2 and then records a click event built from
 * the module and zone fields. The tracked flags are false, haveVoucher equal to 1, haveGift equal
 * to 1, and the result of minDiscount.isValidDiscount().
 */
package com.evledex.uis.fragment

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.ktl.isValidDiscount
import com.evledex.ktl.ui.MultiItem
import com.evledex.tos.box.HomeIndexModuleTO
import com.evledex.uis.widget.BaseZoneItem
import com.evledex.util.IntentHelper
import com.evledex.util.track.ActionTrackHelper

class AdapterGameItemMiddle : MultiItem<HomeIndexModuleTO>() {
    override val layoutId get() = R.layout.item_game_module_middle

    override fun getViewType(): Int = 101

    override fun convert(helper: BaseViewHolder, item: HomeIndexModuleTO) {
        // The cast throws if any other item gets this view type. A null baseZone hides the zone
        // view and clears its click listener.
        val baseZoneTO = (item as HomeIndexGameItemModule).baseZone
        val baseItem = helper.getView<BaseZoneItem>(R.id.base_zone_item)
        if (baseZoneTO != null) {
            baseItem.visibility = View.VISIBLE
            baseItem.bindZone(baseZoneTO)
            baseItem.setOnClickListener {
                // Navigation runs before tracking, and both use the item and zone captured when
                // this row was bound.
                IntentHelper.startGameDetailWithSource(
                    helper.itemView.context,
                    baseZoneTO.zoneId,
                    2
                )
                ActionTrackHelper.trackIndexModuleClick(
                    item.title,
                    item.zoneLabelName,
                    item.type,
                    baseZoneTO.zoneId,
                    baseZoneTO.zoneName,
                    false,
                    (baseZoneTO.haveVoucher == 1),
                    (baseZoneTO.haveGift == 1),
                    baseZoneTO.minDiscount.isValidDiscount()
                )
            }
        } else {
            baseItem.visibility = View.GONE
            baseItem.setOnClickListener(null)
        }
    }
}
