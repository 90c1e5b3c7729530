/*
 * Binds voucher rows, and the constructor flag isValid picks one of two looks for the whole list.
 * With isValid equal to 1, the status icon is hidden and getValidTime supplies the validity text.
 * Any other value greys the voucher view and shows a status image chosen by the voucher's status
 * code.
 */
package com.evledex.uis.adapters

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.tos.box.VoucherTO
import com.evledex.uis.widget.BaseVoucherItem
import com.evledex.util.TimeUtil

class MyVoucherListItemAdapter(
    private val context: Context,
    data: List<VoucherTO>,
    private val isValid: Int,
) : BaseQuickAdapter<VoucherTO, BaseViewHolder>(R.layout.q2, data) {

    /**
     * Returns a remaining-duration string when endTime is within one day (86,400,000 ms) of now,
     * and a start–end date range otherwise. An endTime two hours ahead gives 7,200,000 ms and uses
     * formatDuration. An endTime already past gives a negative difference and takes the same
     * branch.
     */
    private fun getValidTime(data: VoucherTO): String {
        val validTime: String
        val startTime = data.startTime
        val endTime = data.endTime
        val endLimitTime = 60 * 60 * 24 * 1000L
        validTime = if (endTime - System.currentTimeMillis() <= endLimitTime) {
            TimeUtil.formatDuration(endTime - System.currentTimeMillis()) + ""
        } else {
            "" + TimeUtil.formatTime(
                startTime,
                "yyyy-MM-dd"
            ) + " - " + TimeUtil.formatTime(endTime, "yyyy-MM-dd")
        }
        return validTime
    }

    override fun convert(helper: BaseViewHolder, item: VoucherTO?) {
        item?.let {
            val voucher: BaseVoucherItem = helper.getView<BaseVoucherItem>(R.id.L0)
            val status = helper.getView<ImageView>(R.id.V6)
            voucher.setVoucher(it)
            helper.setVisible(R.id.cd, false)
            // isValid is fixed for each adapter, so every row in one list takes the same branch.
            if (isValid == 1) {
                status.visibility = View.GONE
                helper.setText(R.id.gd, getValidTime(it))
            } else {
                // 创建值为0的默认颜色矩阵（黑白效果）
                val paint = Paint()
                val cm = ColorMatrix()
                cm.setSaturation(0f)
                paint.setColorFilter(ColorMatrixColorFilter(cm))
                // A hardware layer drawn with this paint applies the zero-saturation filter to the
                // whole voucher view, children included.
                voucher.setLayerType(View.LAYER_TYPE_HARDWARE, paint)

                status.visibility = View.VISIBLE

                // Status codes 2 and 3 choose an image. Any other code hides the icon again right
                // after it was made visible.
                when (it.status) {
                    2 -> status.setImageResource(R.drawable.E4)
                    3 -> status.setImageResource(R.drawable.D4)
                    else -> status.visibility = View.GONE
                }

                val st = TimeUtil.formatTime(it.startTime, "yyyy-MM-dd")
                val end = TimeUtil.formatTime(it.endTime, "yyyy-MM-dd")
                helper.setText(R.id.gd, "$st - $end")
            }
        }
    }
}
