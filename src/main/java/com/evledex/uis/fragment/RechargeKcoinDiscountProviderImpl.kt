/*
 * Discount section for a K coin recharge: it reports no coin use, voucher id 0 and not enough
 * coin, and applies only kcoinInfo.discount. getView must run before onInputAmountChanged, because
 * the discount callback writes into the binding that getView creates. Each amount change produces
 * the payable bill, which goes back to the fragment through a cast to RechargeDiscountListener.
 */
package com.evledex.uis.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evledex.R
import com.evledex.databinding.LayoutRechargeKcoinDiscountBinding
import com.evledex.tos.box.CheckKcoinAccountTO
import com.evledex.util.PriceNumUtil
import com.evledex.util.StrUtil
import com.evledex.util.TimeUtil
import com.evledex.util.UiUtil
import java.math.BigDecimal

/**
 * K 币充值的折扣栏：只有折扣一项（无代金券、无平台币抵扣），并显示折扣有效期
 */
class RechargeKcoinDiscountProviderImpl(
    private val fragment: RechargeCheckoutFragment,
    private val kcoinInfo: CheckKcoinAccountTO
) : RechargeDiscountProvider {
    private lateinit var binding: LayoutRechargeKcoinDiscountBinding

    override fun isUseCoin() = false

    override fun getSelectedVoucherId() = 0

    override fun isCoinEnoughToPay() = false

    override fun getView(context: Context, root: ViewGroup): View {
        binding = LayoutRechargeKcoinDiscountBinding.inflate(LayoutInflater.from(context), root, false)
        val discount = kcoinInfo.discount
        // Only a discount strictly between 0 and 1 counts; 0, 1 or larger values show the no-offer
        // text.
        binding.firstLabel.text = if (discount > 0f && discount < 1f) "K币充值${UiUtil.formatDiscount(discount)}" else "暂无优惠活动"
        // A time-slice period shows start and end dates, a day-count period shows a number of
        // days, and any other type shows as permanent.
        binding.secondLabel.text = when (kcoinInfo.validPeriodType) {
            CheckKcoinAccountTO.VALID_TYPE_TIME_SLICE -> "有效期：" +
                TimeUtil.formatTime(kcoinInfo.validStartTime, "yyyy-MM-dd") + " - " +
                TimeUtil.formatTime(kcoinInfo.validEndTime, "yyyy-MM-dd")
            CheckKcoinAccountTO.VALID_TYPE_DAYS -> "有效期：${kcoinInfo.validDays}天"
            else -> "有效期：永久"
        }
        return binding.root
    }

    override fun onInputAmountChanged(amount: BigDecimal) {
        val discount = kcoinInfo.discount
        // BigDecimal is built from the float's string, so 0.8f becomes exactly 0.8 rather than its
        // binary approximation. Without a valid discount, the bill is the entered amount unchanged
        // and the saving label is not updated.
        val bill = if (discount > 0f && discount < 1f) {
            PercentDiscount(BigDecimal(discount.toString())).also {
                it.onDiscountCallback = object : OnDiscountCallback {
                    override fun onDiscount(off: BigDecimal, remain: BigDecimal) {
                        binding.thirdLabel.text = StrUtil.fromHtml(
                            fragment.getString(R.string.recharge_percent_discount_off, PriceNumUtil.formatMoney(off))
                        )
                    }
                }
            }.discount(amount)
        } else amount
        (fragment as RechargeDiscountListener).onDiscountResult(bill)
    }
}
