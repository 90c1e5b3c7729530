/*
 * Binds a gift row with item_single_gift under view type 0. It fills tv_cp_name through getCpName
 * and leaves the rest to bindGiftItem with the click callback.
 */
package com.evledex.uis.dialog

import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R

internal class SingleGiftItem(callback: OnGiftClickCallback) : BaseGiftItem(callback) {
    override val layoutId get() = R.layout.item_single_gift

    override fun getViewType() = 0

    override fun convert(helper: BaseViewHolder, item: DecoratedGiftTO) {
        helper.setText(
                R.id.tv_cp_name, getCpName(item.data.cpName)
        )
        bindGiftItem(helper, item.data, onGiftClickCallback)
    }
}
