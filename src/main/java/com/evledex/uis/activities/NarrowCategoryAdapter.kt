/*
 * Binds a list of CategoryZoneTO rows that come in three view types: type 0 rows pass the item's
 * zone to a NarrowBaseZoneItem view, type 1 rows show the item's title, and type 2 rows get their
 * layout but no data.
 */
package com.evledex.uis.activities

import android.content.Context
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.tos.box.CategoryZoneTO

class NarrowCategoryAdapter(val context: Context, data: List<CategoryZoneTO>) :
    BaseMultiItemQuickAdapter<CategoryZoneTO, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.s1)
        addItemType(1, R.layout.v1)
        addItemType(2, R.layout.q1)
    }

    override fun convert(helper: BaseViewHolder, item: CategoryZoneTO) {
        when (helper.itemViewType) {
            0 -> {
                // A type 0 item with a null zone leaves its view unbound, so a reused row can
                // still show an earlier zone.
                if (item.zone != null) {
                    helper.getView<NarrowBaseZoneItem>(R.id.M0).bindZone(item.zone!!)
                }
            }
            1 -> {
                helper.setText(R.id.d6, item.title)
            }
        }
    }
}
