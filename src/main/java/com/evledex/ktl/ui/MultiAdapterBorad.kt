/*
 * Keeps one MultItem per view type: addItem registers its layout and binder, and convert hands
 * each row to the binder for its holder's type.
 */
package com.evledex.ktl.ui

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class MultiAdapterBorad<T : MultiItemEntity>(list: List<T>?) : BaseMultiItemQuickAdapter<T, BaseViewHolder>(list) {

    //类型对应类缓存起来
    private val itemMap = mutableMapOf<Int, MultItem<T>>()

    fun addItem(item: MultItem<T>) {
        val type = item.viewType
        itemMap[type] = item
        addItemType(type, item.layoutId)
    }

    public override fun convert(helper: BaseViewHolder, item: T) {
        val type = helper.itemViewType
        // A type with no registered item leaves its row unbound.
        itemMap[type]?.convert(helper, item)
    }
}
