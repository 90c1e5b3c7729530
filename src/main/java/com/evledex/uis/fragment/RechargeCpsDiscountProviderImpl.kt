/*
 * Builds the CPS recharge discount panel and recomputes the amount payable whenever the input
 * amount, the voucher choice or the coin checkbox changes. Each recalculation resets a
 * DiscountChain, fills in its voucher, percent and coin stages in that order, runs it on the
 * amount, and passes the bill to the host fragment. getView must run first, because every other
 * path writes to the binding it creates. The host fragment is cast to RechargeDiscountListener and
 * RechargeInputAmountProvider, so it must implement both.
 */
package com.evledex.uis.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evledex.R
import com.evledex.databinding.LayoutRechargeCpsDiscountBinding
import com.evledex.tos.box.CheckCpsAccountTO
import com.evledex.tos.box.VoucherTO
import com.evledex.uis.dialog.RechargeSelectVoucherDialog
import com.evledex.util.PriceNumUtil
import com.evledex.util.StrUtil
import com.evledex.util.UiUtil
import com.evledex.util.onClick

import java.math.BigDecimal
import java.text.DecimalFormat

import kotlin.properties.Delegates

class RechargeCpsDiscountProviderImpl(
    private val fragment: RechargeCheckoutFragment,
    private val cpsInfo: CheckCpsAccountTO
) : RechargeDiscountProvider, RechargeSelectVoucherDialog.OnVoucherSelectedListener {

    /**
     * Assigned only in getView, so calling isUseCoin or a recalculation before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutRechargeCpsDiscountBinding

    /**
     * Read from cpsInfo on each access and used when deciding whether a voucher can be used.
     */
    private val discountRate: Float
        get() = cpsInfo.discount
    /**
     * Null means no voucher is chosen. prepareVoucherDiscount clears it once the current amount
     * makes the voucher unusable.
     */
    private var selectedVoucher: VoucherTO? = null

    /**
     * Emptied and rebuilt on every recalculation, so no stage is left over from an earlier amount.
     */
    private val discountChain = DiscountChain()

    /**
     * Set only by the coin stage: true when coin covers the remainder, and false when coin is
     * unchecked or not supported.
     */
    private var coinEnoughToPay: Boolean by Delegates.observable(false) { _, _, _ -> }

    override fun getSelectedVoucherId(): Int {
        // 0 is the interface's value for "no voucher used".
        return selectedVoucher?.id ?: 0
    }

    override fun getView(context: Context, root: ViewGroup): View? {
        binding = LayoutRechargeCpsDiscountBinding.inflate(
            LayoutInflater.from(context),
            root,
            false
        )

        // Tapping the row toggles the checkbox when it is enabled, which fires the listener below
        // and recomputes the bill.
        binding.thirdLayout.setOnClickListener {
            if (binding.checkBox.isEnabled) binding.checkBox.toggle()
        }

        // Any change to the check state, from a tap or from code, reruns the full recalculation.
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            onAmountChanged()
        }
        binding.firstLayout.onClick {
            showVoucherDialog()
        }

        return binding.rootView
    }

    override fun isCoinEnoughToPay(): Boolean {
        return coinEnoughToPay
    }

    override fun isUseCoin(): Boolean {
        return binding.checkBox.isChecked
    }

    override fun onInputAmountChanged(amount: BigDecimal) {
        // Reset must come first. Each prepare step sets one stage of the chain and updates its own
        // label.
        discountChain.reset()
        prepareVoucherDiscount(amount.toFloat())
        preparePercentDiscount()
        prepareCoinDiscount(cpsInfo.userCoinAmount)

        // The coin and percent callbacks that update labels and coinEnoughToPay are attached
        // before this call.
        val bill = discountChain.proceed(amount)
        (fragment as RechargeDiscountListener).onDiscountResult(bill)
    }

    override fun onVoucherSelected(item: VoucherTO?) {
        // A null item clears the selection. The recalculation then treats the amount as having no
        // voucher.
        selectedVoucher = item
        onAmountChanged()
    }

    private fun getUsableVouchers(amount: Float): List<VoucherTO> {
        val result = ArrayList<VoucherTO>()
        // A null voucher list counts as empty.
        val list = cpsInfo.voucherList ?: emptyList()
        list.forEach {
            if (isVoucherUsable(it, amount, discountRate)) {
                result.add(it)
            }
        }
        return result
    }

    private fun isLimitRealPayAmount(): Boolean {
        // A positive minimum with limit type 1 disables vouchers entirely, both in the label and
        // in the picker.
        return cpsInfo.minimalAmount > 0f && cpsInfo.minimalLimitType == 1
    }

    private fun onAmountChanged() {
        // Rereads the current input from the fragment, so callbacks that don't receive the amount
        // can still recompute the bill.
        onInputAmountChanged((fragment as RechargeInputAmountProvider).getInputAmount())
    }

    private fun prepareCoinDiscount(userCoinAmount: Float?) {
        if (userCoinAmount != null) {
            // Formats the balance for display, for example 12.5 becomes "12.50".
            val tempAmountString = DecimalFormat("0.00").format(userCoinAmount.toDouble())
            // The checkbox can be toggled only with a positive balance.
            binding.checkBox.isEnabled = userCoinAmount > 0f
            if (binding.checkBox.isChecked) {
                // Building from the string keeps the decimal value: 0.1f gives 0.1 rather than the
                // float's binary expansion.
                val amount = BigDecimal(userCoinAmount.toString())
                val discount = CoinDiscount(amount)
                discount.onDiscountCallback = (object : OnDiscountCallback {
                    override fun onDiscount(off: BigDecimal, remain: BigDecimal) {
                        // Rounds to cents before the sign test, so a remainder of 0.004 becomes
                        // 0.00 and counts as fully paid.
                        val scaleRemain = remain.setScale(2, BigDecimal.ROUND_HALF_UP)
                        coinEnoughToPay = scaleRemain <= BigDecimal.ZERO
                        if (!coinEnoughToPay) {
                            binding.fourthLabel.text = StrUtil.fromHtml(
                                fragment.getString(R.string.recharge_coin_deduct_partial, PriceNumUtil.formatMoney(off))
                            )
                        } else {
                            binding.fourthLabel.text = StrUtil.fromHtml(
                                fragment.getString(R.string.recharge_coin_deduct_full, PriceNumUtil.formatMoney(off))
                            )
                        }
                    }
                })
                discountChain.setCoinDiscount(discount)
            } else {
                binding.fourthLabel.text = StrUtil.fromHtml(
                    fragment.getString(R.string.recharge_coin_balance, tempAmountString)
                )
                discountChain.setCoinDiscount(NoDiscount)

                coinEnoughToPay = false
            }
        } else {
            // A null balance means coin can't be used here, so the box is forced unchecked and
            // disabled.
            binding.fourthLabel.text = "此平台暂不支持"
            binding.checkBox.isChecked = false
            binding.checkBox.isEnabled = false
            discountChain.setCoinDiscount(NoDiscount)

            coinEnoughToPay = false
        }
    }

    private fun preparePercentDiscount() {
        // Only a rate strictly between 0 and 1, such as 0.9, is applied. 0, 1 and anything above
        // leave the percent stage empty.
        if (cpsInfo.discount > 0f && cpsInfo.discount < 1f) {
            binding.secondLabel.visibility = View.VISIBLE
            binding.secondLabel.text =
                if (cpsInfo.isFirstCharge == 1) "首充${UiUtil.formatDiscount(cpsInfo.discount)}" else "续充${UiUtil.formatDiscount(
                    cpsInfo.discount
                )}"
            val discount = PercentDiscount(BigDecimal(cpsInfo.discount.toString()))
            discount.onDiscountCallback = (object : OnDiscountCallback {
                override fun onDiscount(off: BigDecimal, remain: BigDecimal) {
                    binding.thirdLabel.text = StrUtil.fromHtml(
                        fragment.getString(R.string.recharge_percent_discount_off, PriceNumUtil.formatMoney(off))
                    )
                }
            })
            discountChain.setPercentDiscount(discount)
        } else {
            binding.secondLabel.visibility = View.GONE
            binding.thirdLabel.text = "暂无优惠活动"

            discountChain.setPercentDiscount(NoDiscount)
        }
    }

    private fun prepareVoucherDiscount(amount: Float) {
        // Hiding with INVISIBLE keeps the arrow's space, so the row layout doesn't shift.
        if (isLimitRealPayAmount()) {
            binding.firstLabel.text = "本单不可使用代金券"
            binding.image.visibility = View.INVISIBLE

            discountChain.setVoucherDiscount(NoDiscount)

            return
        }
        val usableVouchers = getUsableVouchers(amount)
        val totalCount = cpsInfo.voucherList?.size ?: 0
        // For example, 5 vouchers with 2 usable gives 3 unusable. With no vouchers at all the
        // count is 0 and the "none available" text is shown.
        val unusableCount = totalCount - usableVouchers.size
        val unusableString =
            if (unusableCount == 0) "暂无可用" else "${unusableCount}张代金券不可用"
        if (usableVouchers.isEmpty()) {
            binding.firstLabel.text = unusableString
            discountChain.setVoucherDiscount(NoDiscount)
        } else {
            // A new amount can take a chosen voucher out of range, so the selection is checked
            // again before use.
            if (selectedVoucher != null && !isVoucherUsable(selectedVoucher!!, amount, discountRate)) {
                selectedVoucher = null
            }
            if (selectedVoucher == null) {
                binding.firstLabel.text = StrUtil.fromHtml(
                    fragment.getString(R.string.recharge_voucher_usable_count, usableVouchers.size)
                )
                discountChain.setVoucherDiscount(NoDiscount)
            } else {
                // The factory can return NoDiscount for a voucher. In that case the label falls
                // back to the unusable-count text.
                val discount = VoucherDiscountFactory.create(selectedVoucher!!)
                if (discount is BaseDiscount) {
                    discount.onDiscountCallback = (object : OnDiscountCallback {
                        override fun onDiscount(off: BigDecimal, remain: BigDecimal) {
                            // The label prefix is chosen by the concrete discount type. An unknown
                            // subtype gets no prefix.
                            val desc = when (discount) {
                                is LimitVoucherDiscount -> "满减券立减："
                                is DeductionDiscount -> "抵扣券抵扣："
                                is BalanceDiscount -> "余额券抵扣："
                                else -> ""
                            }
                            val off1 = PriceNumUtil.formatMoney(off)
                            binding.firstLabel.text = StrUtil.fromHtml(
                                fragment.getString(R.string.recharge_voucher_discount_off, desc, off1)
                            )
                        }
                    })
                } else if (discount is NoDiscount) {
                    binding.firstLabel.text = unusableString
                }
                discountChain.setVoucherDiscount(discount)
            }
        }
    }

    private fun showVoucherDialog() {
        // Matches the disabled voucher row, so the picker never opens while vouchers are blocked.
        if (isLimitRealPayAmount()) {
            return
        }
        val list = cpsInfo.voucherList ?: emptyList()
        val showDialog = RechargeSelectVoucherDialog()
        val bundle = Bundle()
        // The dialog receives the full list, the current amount and the rate. clear_selected is
        // true when nothing is chosen.
        bundle.putParcelableArrayList("list", ArrayList(list))
        bundle.putFloat("amount", (fragment as RechargeInputAmountProvider).getInputAmount().toFloat())
        bundle.putFloat("discount", cpsInfo.discount)
        bundle.putBoolean("clear_selected", selectedVoucher == null)
        showDialog.arguments = bundle
        // The choice made in the dialog comes back through onVoucherSelected, which triggers a
        // recalculation.
        showDialog.onVoucherSelectedListener = this
        showDialog.show(fragment.childFragmentManager, "selectVoucherDialog")
    }

}
