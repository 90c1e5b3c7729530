/*
 * Binds each game resource platform to a row of the recharge platform list: icon, platform and
 * game names, recommend badge, first and repeat discount texts, a time-limit label and an
 * after-voucher label. It then decides between a tip line and a recharge button. The tip can
 * launch the platform app when that package is installed. The button opens the CPS recharge flow,
 * first through RechargeTipsDialog when the stored last-click time in PreferUtil is not from
 * today. setDiscount and formatDeadline are helpers that build the discount and deadline strings.
 */
package com.evledex.uis.dialog

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.install.InstallUtil
import com.evledex.ktl.isValidDiscount
import com.evledex.tos.box.GameResourcePlatformTO
import com.evledex.util.IntentHelper
import com.evledex.util.PreferUtil
import com.evledex.util.PriceNumUtil
import com.evledex.util.StrUtil
import com.evledex.util.TimeUtil
import com.evledex.util.UiUtil
import com.evledex.util.onClick
import com.evledex.util.glide.GlideUtil

class RechargePlatformAdapter(data: List<GameResourcePlatformTO>)
    : BaseQuickAdapter<GameResourcePlatformTO, BaseViewHolder>(R.layout.D2, data) {
    override fun convert(helper: BaseViewHolder, item: GameResourcePlatformTO?) {
        if (item == null) {
            return
        }
        GlideUtil.loadRoundedCornerImage(
            mContext,
            helper.getView<ImageView>(R.id.p9),
            item.platformIcon
        )
        helper.setText(R.id.q9, item.platformName)
        helper.setText(R.id.i4, item.gameName)
        // This view is hidden for every row, because setGone with false sets it to GONE.
        helper.setGone(R.id.o9, false)
        //推荐
        helper.setVisible(R.id.E9, item.recommend == 1)
        // firstDiscount
        setDiscount(
            helper.getView(R.id.A3),
            true,
            item.firstDiscount,
            item.originFirstDiscount
        )
        // discount
        setDiscount(
            helper.getView(R.id.I2),
            false,
            item.discount,
            item.originDiscount
        )
        // 限时
        if (item.isLimitDiscount == 1) {
            // The value is in seconds. Zero or a negative value hides the label even when the
            // discount is flagged as time-limited.
            val limitTime = item.discountLimitTime
            if (limitTime <= 0) {
                helper.setGone(R.id.K2, false)
            } else {
                helper.setText(
                    R.id.K2, mContext.getString(
                        R.string.H3, formatDeadline(limitTime)
                    )
                )
                helper.setVisible(R.id.K2, true)
            }
        } else {
            helper.setGone(R.id.K2, false)
        }
        // 代金券后
        item.afterVoucherDiscount?.also {
            // A valid discount is shown formatted. Exactly 0 still shows the label, but with an
            // empty argument. Any other value, or a null afterVoucherDiscount, hides it.
            when {
                it.isValidDiscount() -> {
                    helper.setText(
                        R.id.J2,
                        mContext.getString(R.string.G3, UiUtil.formatDiscount(it))
                    )
                    helper.setVisible(R.id.J2, true)
                }

                it == 0f -> {
                    helper.setText(R.id.J2, mContext.getString(R.string.G3, ""))
                    helper.setVisible(R.id.J2, true)
                }

                else -> {
                    helper.setGone(R.id.J2, false)
                }
            } ?: helper.setGone(R.id.J2, false)
        } ?: helper.setGone(R.id.J2, false)

        // 提示文字与充值按钮
        var isShowIcon = true
        var tipRes = 0
        var isShowBtn = false
        var btnRes = R.string.L3

        // This branch writes rechargeType = 1 back into the item, so IntentHelper.startCpsRecharge
        // and later binds of this row see type 1.
        if (GameResourcePlatformTO.supportKcoinRecharge(item)) {
            item.rechargeType = 1
            isShowBtn = true
            isShowIcon = false
        } else {
            tipRes = R.string.e1
            when {
                // A recommended row only gets a tip, never a button. The tip switches to f1 when
                // either the first or the repeat discount is valid.
                item.recommend == 1 -> {
                    // 有首充或续充折扣时换一条提示
                    if (item.firstDiscount.isValidDiscount() || item.discount.isValidDiscount()) {
                        tipRes = R.string.f1
                    }
                    btnRes = 0
                }

                item.rechargeType != 4 -> {
                    // Types other than 1, 2 or 3 leave btnRes at 0, and then the button is not
                    // shown.
                    btnRes = when (item.rechargeType) {
                        1 -> R.string.L3
                        2 -> R.string.M3
                        3 -> R.string.K3
                        else -> 0
                    }
                    isShowBtn = true
                    isShowIcon = false
                    tipRes = 0
                }

                else -> {
                    // Type 4 keeps the e1 tip and shows no button.
                    btnRes = 0
                }
            }
        }
        // 提示文字
        helper.getView<TextView>(R.id.ga).also { tv ->
            if (isShowIcon && tipRes != 0) {
                tv.visibility = View.VISIBLE
                tv.setText(tipRes)
                if (!TextUtils.isEmpty(item.packageName) && InstallUtil.isPackageInstalled(mContext, item.packageName)) {
                    // 已安装
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.Y2, 0, R.drawable.Z2, 0
                    )
                    tv.onClick {
                        InstallUtil.launchApp(item.packageName)
                    }
                } else {
                    // 未安装
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.Y2, 0, 0, 0
                    )
                    // Rows are recycled, so the listener is cleared here to stop a launch action
                    // left over from an earlier item.
                    tv.setOnClickListener(null)
                }

            } else {
                tv.visibility = View.GONE
            }
        }
        // 充值按钮
        helper.getView<TextView>(R.id.X0).also { tv ->
            if (isShowBtn && btnRes != 0) {
                tv.visibility = View.VISIBLE
                tv.text = StrUtil.fromHtml(mContext.getString(btnRes))
                tv.onClick {
                    // A stored value of 0L means no click has been saved yet. The timestamp is
                    // written before the tips dialog opens, so later taps that give 0 skip the
                    // dialog and go straight to startCpsRecharge.
                    if (TimeUtil.daysUntilToday(
                            PreferUtil.getInstance().getLong(RechargePlatformDialog.KEY_LAST_CLICK_RECHARGE, 0L)
                        ) != 0L
                    ) {
                        // 同一天第一次进入
                        PreferUtil.getInstance().putLong(RechargePlatformDialog.KEY_LAST_CLICK_RECHARGE, System.currentTimeMillis())
                        RechargeTipsDialog(
                            mContext
                        ) {
                            IntentHelper.startCpsRecharge(mContext, item)
                        }.show()
                    } else {
                        IntentHelper.startCpsRecharge(mContext, item)
                    }
                }
            } else {
                // INVISIBLE keeps the button's space in the row, while the tip line above uses
                // GONE.
                tv.visibility = View.INVISIBLE
            }
        }
    }



    private fun setDiscount(
        discountView: TextView,
        isFirst: Boolean,
        discount: Float,
        originDiscount: Float
    ) {
        // An originDiscount that is not a valid discount and not exactly 1 leaves the original
        // slot empty. Otherwise it is multiplied by ten and given one decimal, for example 0.85
        // becomes 8.5.
        val result = mContext.getString(
            R.string.I3,
            if (isFirst) "" else "",
            if (!originDiscount.isValidDiscount() && originDiscount != 1f) ""
            else "${PriceNumUtil.formatOneDecimal(originDiscount * 10)}",
            UiUtil.formatDiscount(discount)
        )
        discountView.text = StrUtil.fromHtml(result)
    }

    // time 单位秒
    private fun formatDeadline(time: Long): CharSequence {
        if (time <= 0) {
            return ""
        }
        // Integer division drops minutes and seconds. For example, 93600 gives 26 whole hours, so
        // days = 1 and hours = 26 − 24 = 2.
        val days: Long = time / 3600 / 24
        val hours: Long = time / 3600 - days * 24
        return if (days > 0) days.toString() + "" + hours + "" else "$hours"
    }


}
