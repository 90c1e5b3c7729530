/*
 * Wraps a ZoneDetailGiftTO with a view type, so one list can render single, head, body and foot
 * gift rows. getItemType returns the mutable type, which the annotation limits to the constants
 * 0–3.
 */
package com.evledex.uis.dialog

import androidx.annotation.IntRange
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evledex.tos.box.ZoneDetailGiftTO

internal class DecoratedGiftTO(
    /**
     * item type of Multi-Item
     */
    @IntRange(from = 0, to = 3) var type: Int,
    var data: ZoneDetailGiftTO
) : MultiItemEntity {
    override fun getItemType(): Int {
        return type
    }

    companion object {
        const val TYPE_SINGLE = 0
        const val TYPE_HEAD = 1
        const val TYPE_BODY = 2
        const val TYPE_FOOT = 3
    }
}
