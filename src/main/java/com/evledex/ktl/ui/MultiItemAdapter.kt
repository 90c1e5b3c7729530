/*
 * Multi-type adapter that sends each row to the MultiItem registered for its view type, which
 * supplies both the layout and the binding.
 */
package com.evledex.ktl.ui

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class MultiItemAdapter<T : MultiItemEntity>(datas: List<T>?) :
        BaseMultiItemQuickAdapter<T, BaseViewHolder>(datas) {

    private val itemMap = mutableMapOf<Int, MultiItem<T>>()
    fun addItem(item: MultiItem<T>) {
        val type = item.getViewType()
        // A later registration with the same type replaces the earlier map entry.
        itemMap.put(type, item)
        this.addItemType(type, item.layoutId)
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        val viewType = helper.itemViewType
        // Rows whose type has no registered MultiItem are left unbound.
        itemMap[viewType]?.convert(helper, item);
    }
}
