/*
 * A gift list row of view type 3 that uses the footer gift layout and binds the wrapped gift data
 * through the shared base binding.
 */
package com.evledex.uis.dialog

import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R

internal class FootGiftItem(
    onGiftClickCallback: OnGiftClickCallback
) : BaseGiftItem(onGiftClickCallback) {

    override val layoutId get() = R.layout.item_gift_foot

    override fun getViewType() = 3

    override fun convert(helper: BaseViewHolder, item: DecoratedGiftTO) {
        bindGiftItem(helper, item.data, onGiftClickCallback)
    }
}
