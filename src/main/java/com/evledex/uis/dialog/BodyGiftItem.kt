/*
 * Gift row for TYPE_BODY. convert unwraps the DecoratedGiftTO and hands all binding to
 * bindGiftItem, using the callback given at construction.
 */
package com.evledex.uis.dialog

import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R

internal class BodyGiftItem(callback: OnGiftClickCallback) : BaseGiftItem(callback) {
    override val layoutId get() = R.layout.J1

    override fun getViewType(): Int {
        return DecoratedGiftTO.TYPE_BODY
    }

    override fun convert(helper: BaseViewHolder, item: DecoratedGiftTO) {
        bindGiftItem(helper, item.data, onGiftClickCallback)
    }
}
