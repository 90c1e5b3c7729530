/*
 * Binds each voucher to the BaseVoucherItem in its row layout and registers child clicks on
 * R.id.cd, so taps there go to the adapter's child-click listener.
 */
package com.evledex.uis.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.tos.box.VoucherTO
import com.evledex.uis.widget.BaseVoucherItem

/**
 * 单个游戏代金券的适配器
 */
internal class GameVoucherAdapter(vouchers: List<VoucherTO>?) :
    BaseQuickAdapter<VoucherTO, BaseViewHolder>(R.layout.R1, vouchers) {

    override fun convert(helper: BaseViewHolder, item: VoucherTO?) {
        val voucherLayout = helper.getView<BaseVoucherItem>(R.id.L0)
        voucherLayout.setVoucher(item)
        helper.addOnClickListener(R.id.cd)
    }
}
