/*
 * Shared binding for gift rows in a multi-item list. Subclasses supply the layout and view type,
 * and call bindGiftItem from convert with the wrapped ZoneDetailGiftTO. It fills in the title,
 * remaining percentage, date range and HTML content, and routes taps on the code view to the
 * callback.
 */
package com.evledex.uis.dialog

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.ktl.ui.MultiItem
import com.evledex.tos.box.ZoneDetailGiftTO
import com.evledex.util.StrUtil
import com.evledex.util.TimeUtil
import java.text.NumberFormat

internal abstract class BaseGiftItem(
    val onGiftClickCallback: OnGiftClickCallback? = null
) : MultiItem<DecoratedGiftTO>() {
    fun bindGiftItem(
        helper: BaseViewHolder,
        item: ZoneDetailGiftTO,
        onGiftClickCallback: OnGiftClickCallback?
    ) {
        helper.setText(R.id.zb, item.title)
        val get = helper.getView<TextView>(R.id.vb)
        // A percent formatter treats its input as a fraction of 1 and shows no decimals, so 0.37
        // shows as 37% in the device locale.
        val percentInstance = NumberFormat.getPercentInstance()
        percentInstance.maximumFractionDigits = 0
        get.text = "" + percentInstance.format(item.remainPercent.toDouble())
        get.isEnabled = item.remainPercent > 0
        val indate = TimeUtil.formatTime(item.startTime, "yyyy-MM-dd") + " - " + TimeUtil.formatTime(item.endTime, "yyyy-MM-dd")
        helper.setText(R.id.xb, "$indate")
        helper.setText(R.id.ub, StrUtil.fromHtml(item.content))
        var code = helper.getView<TextView>(R.id.wb)
        // An existing gift code keeps the code view enabled whatever the stock. Without a code, it
        // is enabled only while remainPercent is positive.
        if (!TextUtils.isEmpty(item.giftCode)) {
            code.text = ""
            code.isEnabled = true
        } else {
            code.text = ""
            code.isEnabled = item.remainPercent > 0
        }
        // The listener is set again on every bind, so a recycled view reports the item it
        // currently shows.
        code.setOnClickListener {
            onGiftClickCallback?.onGiftClick(item)
        }
    }

    /**
     * Null and empty input both give an empty string; anything else is returned unchanged.
     */
    fun getCpName(cpName: String?): String {
        return if (TextUtils.isEmpty(cpName)) "" else cpName!!
    }
}
