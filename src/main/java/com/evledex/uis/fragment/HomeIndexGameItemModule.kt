/*
 * Row wrapper for the flattened game list. It keeps type 1, but it reports its own view type (100,
 * 101 or 102) to the adapter and can carry one zone.
 */
package com.evledex.uis.fragment

import com.evledex.tos.box.BaseZoneTO
import com.evledex.tos.box.HomeIndexModuleTO

/**
 * 游戏列表处理
 */
class HomeIndexGameItemModule constructor(private val viewType: Int) : HomeIndexModuleTO() {
    companion object {
        const val TYPE_GAME_HEADER = 100
        const val TYPE_GAME_MIDDLE = 101
        const val TYPE_GAME_FOOTER = 102
    }

    init {
        type = 1
    }

    override fun getItemType(): Int = viewType

    //当前数据
    var baseZone: BaseZoneTO? = null
}
