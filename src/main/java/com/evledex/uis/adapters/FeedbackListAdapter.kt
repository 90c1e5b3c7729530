/*
 * Shows the user's feedback entries, one row each, with a type label, the content, the creation
 * time formatted as yyyy-MM-dd HH:mm and a reply marker.
 */
package com.evledex.uis.adapters

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.tos.FeedbackListTo
import com.evledex.util.TimeUtil

class FeedbackListAdapter(data: List<FeedbackListTo>) :
    BaseQuickAdapter<FeedbackListTo, BaseViewHolder>(R.layout.C1, data) {

    companion object {
        /**
         * Codes 1 to 4 map to the account, recharge, game and gift-or-voucher labels; any other
         * code, such as 0 or 7, gets the generic "other" label.
         */
        @JvmStatic
        fun getType(type: Int): String {
            return when (type) {
                1 -> "账号问题"
                2 -> "充值问题"
                3 -> "游戏问题"
                4 -> "礼包代金券福利问题"
                else -> "其他"
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: FeedbackListTo?) {
        item ?: return
        helper.setText(R.id.d5, getType(item.feedBackType))
        helper.setText(R.id.a5, item.content)
        helper.setText(R.id.c5, TimeUtil.formatTime(item.createDate, "yyyy-MM-dd HH:mm"))
        val replied = item.isReplied || item.isProblemSolved
        // A solved entry also counts as replied; INVISIBLE rather than GONE keeps the marker's
        // space in every row.
        helper.getView<View>(R.id.b5).visibility = if (replied) View.VISIBLE else View.INVISIBLE
    }
}
