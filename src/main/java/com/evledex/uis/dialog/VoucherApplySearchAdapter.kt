/*
 * Binds each app row of the voucher search list. The name line joins appName and cpName with a
 * dash, and tv_state shows one of two labels, each with its own color, picked by enable.
 */
package com.evledex.uis.dialog

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.tos.box.VoucherAppTO

internal class VoucherApplySearchAdapter(data: List<VoucherAppTO>?) : BaseQuickAdapter<VoucherAppTO, BaseViewHolder>(R.layout.item_voucher_apply_search, data) {
    override fun convert(helper: BaseViewHolder, item: VoucherAppTO?) {
        // Null rows are left unbound.
        item?.let {
            helper.setText(R.id.tv_app_name, item.appName + "-" + item.cpName)
            val state = helper.getView<TextView>(R.id.tv_state)
            // Only the value 1 picks the first label; 0 or any other value picks the second.
            if (it.enable == 1) {
                state.text = "可用"
                state.setTextColor(Color.parseColor("#3EC747"))
            } else {
                state.text = "不可用"
                state.setTextColor(Color.parseColor("#FF474B"))
            }
        }
    }
}
