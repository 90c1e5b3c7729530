/*
 * Binds each download source of a game into one list row: icon, names, version, recommend tag,
 * download button, first-charge and regular discount texts, a limited-time deadline, a voucher tag
 * and a recharge tip. convert does all of this for each row. It calls setDiscount twice, and
 * formatDeadline when a limited discount has time left. The recommend flag and rechargeType 4
 * decide two things: whether starting a download first shows DownloadSpecialTipDialog, and which
 * recharge tip appears.
 */
package com.evledex.uis.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.ktl.isValidDiscount
import com.evledex.tos.box.GameResourcePlatformTO
import com.evledex.uis.widget.DownloadButton
import com.evledex.util.PriceNumUtil
import com.evledex.util.StrUtil
import com.evledex.util.UiUtil
import com.evledex.util.glide.GlideUtil

internal class DownloadSourceAdapter(
    data: List<GameResourcePlatformTO>
) :
    BaseQuickAdapter<GameResourcePlatformTO, BaseViewHolder>(R.layout.item_download_source, data) {
    /**
     * Splits a positive duration into whole days and leftover hours, dividing by 3600 first, so
     * any remainder under an hour is dropped. Example: 93600 gives 26 hours, which becomes day 1
     * and allH 2, and 3000 gives 0 hours. Zero or negative input returns early.
     */
    private fun formatDeadline(time: Long): CharSequence {
        if (time <= 0) {
            return ""
        }
        var allH = time / 3600
        val day = allH / 24
        allH -= day * 24
        return if (day > 0) "$day" + "" + allH + "" else "$allH"
    }

    private fun setDiscount(
        tv: TextView, first: Boolean,
        fixDiscount: Float, discount: Float,
    ) {
        val type = if (first) "" else ""
        var fixDiscountBuilder: String
        // The original discount feeds the first format argument only when it passes
        // isValidDiscount or equals exactly 1. It is scaled by ten before formatting, so 0.85
        // becomes 8.5.
        fixDiscountBuilder = if (discount.isValidDiscount() || discount == 1f) {
            PriceNumUtil.formatDecimal((discount * 10).toDouble()) + ""
        } else {
            ""
        }
        // The fixed discount is always formatted, whatever its value, and the assembled string is
        // parsed as HTML so markup in discount_format takes effect.
        var newPriceStr = UiUtil.formatDiscount(fixDiscount)
        tv.text = StrUtil.fromHtml(
            mContext.getString(
                R.string.discount_format,
                type,
                fixDiscountBuilder, newPriceStr
            )
        )
    }

    override fun convert(helper: BaseViewHolder, item: GameResourcePlatformTO?) {
        // A null row returns before any view is touched, so the holder keeps whatever it showed
        // before.
        if (item == null) {
            return
        }
        val logoImage =
            helper.getView<ImageView>(R.id.platform_icon)
        val platformIcon = item.platformIcon
        GlideUtil.loadImage(mContext, logoImage, platformIcon)
        helper.setText(R.id.platform_name, item.platformName)
        helper.setText(R.id.game_name, item.gameName)
        helper.setText(R.id.game_version, item.gameVersion)
        val recommend = item.recommend
        helper.setVisible(R.id.recommend_tag, recommend == 1)
        val downloadButton =
            helper.getView<DownloadButton>(R.id.download_button)
        downloadButton.setGameResource(item)
        // Recommended sources and rechargeType 4 start downloading without a prompt. The listener
        // is set to null here because a recycled holder may still carry the tip listener from an
        // earlier row.
        if (item.recommend == 1 || item.rechargeType == 4) {
            downloadButton.setOnStartDownloadListener(null)
        } else {
            downloadButton.setOnStartDownloadListener {
                DownloadSpecialTipDialog.show(
                    mContext, item
                )
            }
        }
        // The first-charge text passes firstDiscount as fixDiscount and originFirstDiscount as
        // discount. The regular text below does the same with discount and originDiscount.
        setDiscount(
            helper.getView<View>(R.id.first_discount) as TextView,
            true,
            item.firstDiscount,
            item.originFirstDiscount
        )
        setDiscount(
            helper.getView<View>(R.id.discount) as TextView,
            false,
            item.discount,
            item.originDiscount
        )
        // The deadline shows only for a limited discount with time left. An expired or zero limit
        // hides it with GONE, the same as a non-limited item.
        if (item.isLimitDiscount == 1) {
            val left = item.discountLimitTime
            if (left <= 0) {
                helper.setGone(R.id.discount_deadline, false)
            } else {
                helper.setText(
                    R.id.discount_deadline,
                    mContext.getString(R.string.discount_deadline_format, formatDeadline(left))
                )
                helper.setVisible(R.id.discount_deadline, true)
            }
        } else {
            helper.setGone(R.id.discount_deadline, false)
        }
        val afterVoucherDiscount = item.afterVoucherDiscount
        // A valid voucher discount is shown formatted, exactly 0 is its own case that still shows
        // the tag, and null or any other value hides the tag with GONE.
        if (afterVoucherDiscount != null) {
            val visibleVoucherTag: Boolean
            if (afterVoucherDiscount.isValidDiscount()) {
                helper.setText(
                    R.id.voucher_discount,
                    mContext.getString(
                        R.string.voucher_discount_format,
                        UiUtil.formatDiscount(afterVoucherDiscount)
                    )
                )
                visibleVoucherTag = true
                helper.setVisible(R.id.voucher_discount, visibleVoucherTag)
            } else if (afterVoucherDiscount == 0f) {
                helper.setText(
                    R.id.voucher_discount,
                    mContext.getString(R.string.voucher_discount_format, "")
                )
                visibleVoucherTag = true
                helper.setVisible(R.id.voucher_discount, visibleVoucherTag)
            } else {
                helper.setGone(R.id.voucher_discount, false)
            }
        } else {
            helper.setGone(R.id.voucher_discount, false)
        }

        //状态
        val downloadStateTxt =
            helper.getView<TextView>(R.id.recharge_tip)
        // When supportKcoinRecharge holds, the tip is hidden before either flag is checked.
        // Otherwise recommend takes priority over rechargeType 4, and a recommended source gets
        // the discount wording if either discount is valid.
        if (GameResourcePlatformTO.supportKcoinRecharge(item)) {
            downloadStateTxt.visibility = View.GONE
        } else {
            if (recommend == 1) {
                val displayedTxtResId =
                    if (item.firstDiscount.isValidDiscount()
                        || item.discount.isValidDiscount()
                    ) R.string.discount_recharge_tip else R.string.recharge_tip
                downloadStateTxt.setText(displayedTxtResId)
                downloadStateTxt.visibility = View.VISIBLE
            } else if (item.rechargeType == 4) {
                downloadStateTxt.setText(R.string.recharge_tip)
                downloadStateTxt.visibility = View.VISIBLE
            } else {
                downloadStateTxt.visibility = View.GONE
            }
        }
    }
}
