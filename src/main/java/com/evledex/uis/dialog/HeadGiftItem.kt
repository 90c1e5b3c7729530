/*
 * Gift list row of view type 1. It shows the gift's cp name, formatted by getCpName, and then
 * applies the shared gift binding from bindGiftItem with the click callback.
 */
package com.evledex.uis.dialog

import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R

internal class HeadGiftItem(callback: OnGiftClickCallback) : BaseGiftItem(callback) {
    override fun getViewType(): Int {
        return 1
    }

    override val layoutId get() = R.layout.L1

    override fun convert(helper: BaseViewHolder, item: DecoratedGiftTO) {
        helper.setText(R.id.Na, getCpName(item.data.cpName))
        bindGiftItem(helper, item.data, onGiftClickCallback)
    }
}
