/*
 * Describes one view type for MultiItemAdapter: its type id, its layout and how to bind a row.
 */
package com.evledex.ktl.ui

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class MultiItem<T : MultiItemEntity> {
    abstract fun getViewType(): Int
    abstract val layoutId: Int
    abstract fun convert(helper: BaseViewHolder, item: T)

}
