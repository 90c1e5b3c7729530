/*
 * Holds one row for a multi-type list adapter: a zone row, a title row or a row with only a type.
 * getItemType returns the type fixed at construction so the adapter can pick a layout.
 */
package com.evledex.tos.box

import android.annotation.SuppressLint

import com.chad.library.adapter.base.entity.MultiItemEntity

@SuppressLint("SerializedNameDetector")
class CategoryZoneTO : MultiItemEntity {

    companion object {
        const val TYPE_GAME = 0
        const val TYPE_TITLE = 1
        const val TYPE_FOOTER = 2
    }

    val type: Int
    var zone: BaseZoneTO? = null
    var title: String? = null

    constructor(zone: BaseZoneTO) : this(TYPE_GAME) {
        this.zone = zone
    }

    constructor(title: String) : this(TYPE_TITLE) {
        this.title = title
    }

    /**
     * Both other constructors delegate here, so type is set once; a TYPE_FOOTER row carries no
     * zone and no title.
     */
    constructor(type: Int) {
        this.type = type
    }

    override fun getItemType(): Int {
        return type
    }
}
