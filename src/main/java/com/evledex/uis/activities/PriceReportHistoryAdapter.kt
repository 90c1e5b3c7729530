/*
 * Binds price-report history rows with the zone name, the time formatted as "yyyy.MM.dd HH:mm",
 * and a status label. Status 1 shows "pending review" and 7 shows "withdrawn", both with Y9
 * hidden. Status 3 and any unknown value show "invalid report". Status 2 shows "valid report" and
 * puts resultDetail into K9.
 */
package com.evledex.uis.activities

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.tos.box.PriceReportHistoryTO
import com.evledex.util.TimeUtil

class PriceReportHistoryAdapter(
    data: List<PriceReportHistoryTO>
) : BaseQuickAdapter<PriceReportHistoryTO, BaseViewHolder>(R.layout.A2, data) {

    override fun convert(helper: BaseViewHolder, item: PriceReportHistoryTO?) {
        if (item == null)
            return
        helper.setText(
            R.id.ha,
            item.zoneName
        ).setText(
            R.id.fa,
            TimeUtil.formatTime(
                item.time,
                "yyyy.MM.dd HH:mm"
            )
        )
        // Every branch sets Y9, J9 and K9, so a reused row never keeps another status's visibility
        // or colour.
        when (item.status) {
            1 -> {
                // setVisible(false) makes a view INVISIBLE, so it keeps its space, while
                // setGone(false) makes K9 VISIBLE.
                helper.setVisible(R.id.Y9, false)
                    .setText(R.id.J9, "待审核")
                    .setTextColor(
                        R.id.J9,
                        0xFFFF5555.toInt()
                    )
                    .setGone(R.id.K9, false)
            }
            7 -> {
                helper.setVisible(R.id.Y9, false)
                    .setText(R.id.J9, "已撤回")
                    .setTextColor(
                        R.id.J9,
                        helper.itemView.context.resources.getColor(R.color.W)
                    )
                    .setGone(R.id.K9, false)
            }
            3 -> {
                helper.setVisible(R.id.Y9, true)
                    .setText(R.id.J9, "无效举报")
                    .setTextColor(
                        R.id.J9,
                        helper.itemView.context.resources.getColor(R.color.W)
                    )
                    .setVisible(R.id.K9, false)
            }
            2 -> {
                helper.setVisible(R.id.Y9, true)
                    .setText(R.id.J9, "有效举报")
                    .setTextColor(
                        R.id.J9,
                        mContext.resources.getColor(R.color.G)
                    )
                    .setVisible(R.id.K9, true)
                    .setText(R.id.K9, item.resultDetail)
                    .setTextColor(R.id.K9, 0xFFFF8448.toInt())
            }
            else -> {
                // Unknown status values are shown the same way as status 3.
                helper.setVisible(R.id.Y9, true)
                    .setText(R.id.J9, "无效举报")
                    .setTextColor(
                        R.id.J9,
                        helper.itemView.context.resources.getColor(R.color.W)
                    )
                    .setVisible(R.id.K9, false)
            }
        }
    }
}
