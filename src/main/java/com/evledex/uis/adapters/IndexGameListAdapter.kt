/*
 * Fills the nested list of the home game-list module: each row binds a BaseZoneTO into a
 * BaseZoneItem. The adapter is its own item click listener and opens game detail with source 2. It
 * reports each click with the owning module's title, label name and type, plus the game's voucher,
 * gift and discount flags.
 */
package com.evledex.uis.adapters

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.ktl.isValidDiscount
import com.evledex.tos.box.BaseZoneTO
import com.evledex.tos.box.HomeIndexModuleTO
import com.evledex.uis.widget.BaseZoneItem
import com.evledex.util.IntentHelper
import com.evledex.util.track.ActionTrackHelper

class IndexGameListAdapter(
    private val context: Context,
    data: List<BaseZoneTO?>?,
    private val module: HomeIndexModuleTO
) :
    BaseQuickAdapter<BaseZoneTO, BaseViewHolder>(R.layout.Y1, data), BaseQuickAdapter.OnItemClickListener {

    /**
     * The adapter registers itself when constructed, so clicks are handled without any setup from
     * the caller.
     */
    init {
        setOnItemClickListener(this)
    }

    override fun convert(
        helper: BaseViewHolder,
        game: BaseZoneTO?
    ) {
        // The constructor accepts null entries; such rows are left unbound.
        if (game == null) {
            return
        }
        val zoneItem = helper.getView<BaseZoneItem>(R.id.M0)
        zoneItem.bindZone(game)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        // A click on a position whose item is null is ignored.
        val item = getItem(i)
        if (item != null) {
            IntentHelper
                .startGameDetailWithSource(context, item.zoneId, 2)
            ActionTrackHelper.trackIndexModuleClick(
                module.title
                , module.zoneLabelName
                , module.type
                , item.zoneId
                , item.zoneName
                , false
                , item.haveVoucher == 1
                , item.haveGift == 1
                , item.minDiscount.isValidDiscount()
            )
        }
    }
}
