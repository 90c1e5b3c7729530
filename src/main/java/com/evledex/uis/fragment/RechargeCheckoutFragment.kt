/*
 * A recharge checkout screen that reads the account, CPS info and platform from its arguments,
 * shows the minimum amount, and builds a single-choice list of pay channels. Each edit of the
 * amount is passed to a discount provider, which reports the bill back through onDiscountResult.
 * The provider and checkout agent are lazy and are picked by whether the platform supports kcoin
 * recharge, so they must not be read before viewCreated has set platform and cpsInfo. On pay click
 * the input is checked and packed into a RawCheckoutInfo, then handed to the agent while a loading
 * dialog stays up until the agent's callback runs.
 */
package com.evledex.uis.fragment

import android.os.Build
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evledex.R
import com.evledex.databinding.FrRechargeCheckoutBinding
import com.evledex.datas.AccountManager
import com.evledex.ktl.isValidDiscount
import com.evledex.ktl.ui.KBaseBindingFragment
import com.evledex.tos.box.CheckCpsAccountTO
import com.evledex.tos.box.CheckKcoinAccountTO
import com.evledex.tos.box.GameResourcePlatformTO
import com.evledex.tos.box.RawAccountInfo
import com.evledex.tos.box.RawCheckoutInfo
import com.evledex.uis.widget.SimpleTextWatcher
import com.evledex.uis.widget.WaterMarkDrawable
import com.evledex.util.PriceNumUtil
import com.evledex.util.ScreenUtil
import com.evledex.util.StrUtil
import com.evledex.util.UiUtil
import com.evledex.util.glide.GlideUtil
import com.evledex.util.onClick
import java.math.BigDecimal
import kotlin.comparisons.compareValues

class RechargeCheckoutFragment : KBaseBindingFragment<FrRechargeCheckoutBinding>(), RechargeDiscountListener,
    RechargeInputAmountProvider {
    companion object {
        const val KEY_ACCOUNT = "key_account"
        const val KEY_CPS_INFO = "key_cps_info"
    }

    private val radioGroupLike = RadioGroupLike.of()

    private lateinit var account: RawAccountInfo
    private lateinit var cpsInfo: CheckCpsAccountTO
    private lateinit var platform: GameResourcePlatformTO
    /**
     * The kcoin branch casts cpsInfo to CheckKcoinAccountTO, so a kcoin platform is expected to
     * arrive with that subtype.
     */
    private val discountProvider: RechargeDiscountProvider by lazy {
        if (GameResourcePlatformTO.supportKcoinRecharge(platform)) {
            RechargeKcoinDiscountProviderImpl(this, cpsInfo as CheckKcoinAccountTO)
        } else {
            RechargeCpsDiscountProviderImpl(this, cpsInfo)
        }
    }
    private val checkoutAgent: CheckoutAgent by lazy {
        if (GameResourcePlatformTO.supportKcoinRecharge(platform)) {
            KcoinCheckoutAgent(requireContext())
        } else {
            CpsCheckoutAgent(requireContext())
        }
    }
    /**
     * Holds the rounded-up minimum the user must type. It stays 0 when no minimum is set, so the
     * check in onPayClick then passes any positive amount.
     */
    private var minimalAmount = 0
    override fun getLayoutRes() = R.layout.fr_recharge_checkout

    override fun viewCreated(root: View) {
        arguments?.apply {
            // If any parcelable is missing, viewCreated returns here, before any view or listener
            // is set up.
            account = getParcelable(KEY_ACCOUNT) ?: return
            cpsInfo = getParcelable(KEY_CPS_INFO) ?: return
            platform = getParcelable("key_platform") ?: return
        } ?: return
        GlideUtil.loadImage(requireContext(), binding.agreementIcon, platform.gameIcon)
        binding.amountText.text = platform.gameName
        binding.agreementText.text = platform.platformName
        binding.dataTips.text = "充值账号:${account.account}"
        val minimalAmount = (cpsInfo.minimalAmount ?: 0f)
        if (minimalAmount > 0) {
            // When the limit applies to the real paid amount, the minimum is divided by the
            // discount to get the input it needs. For example, a minimum of 10 with a discount of
            // 0.8 gives 12.5, which ceil raises to 13.
            val actualMinimalAmount =
                if (isLimitRealPayAmount() && cpsInfo.discount.isValidDiscount()) {
                    (minimalAmount / cpsInfo.discount)
                } else {
                    minimalAmount
                }.let {
                    kotlin.math.ceil(it)
                }
            this.minimalAmount = actualMinimalAmount.toInt()
            binding.dataApplyTips.text =
                StrUtil.fromHtml(getString(R.string.recharge_minimal_amount, this.minimalAmount))
            binding.dataApplyTips.visibility = View.VISIBLE
        } else {
            binding.dataApplyTips.visibility = View.GONE
        }
        binding.amountEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                onAmountChanged()
            }
        })
        // This is the first read of the lazy provider, and it happens after platform and cpsInfo
        // are set.
        binding.packageContainer.addView(
            discountProvider.getView(requireContext(), binding.packageContainer)
        )
        initPayChannels()
        binding.creditCardButton.onClick {
            onPayClick()
        }
        // Runs once with the initial text so a bill shows before any edit. Empty text counts as 0.
        onAmountChanged()
        applyWaterMark()
    }

    private fun applyWaterMark() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (AccountManager.isLoggedIn(context)) {
                binding.nestedScroll.foreground = WaterMarkDrawable(
                    context,
                    listOf(AccountManager.getLoginAccount()),
                    30,
                    13
                )
            } else {
                binding.nestedScroll.foreground = null
            }
        }
    }

    private fun initPayChannels() {
        cpsInfo.payChannels?.forEachIndexed { index, c ->
            val v = layoutInflater.inflate(R.layout.item_pay_channel, binding.actionRow, false)
            GlideUtil.loadImage(requireContext(), v.findViewById<ImageView>(R.id.iv_icon), c.icon)
            v.findViewById<TextView>(R.id.tv_name).text = c.displayName
            val checkBox = v.findViewById<CheckBox>(R.id.check_box)
            // Tapping anywhere on the row toggles its box, but only while the box is enabled.
            v.setOnClickListener {
                if (checkBox.isEnabled) {
                    checkBox.toggle()
                }
            }
            radioGroupLike.add(checkBox)
            binding.actionRow.addView(v)
            // A 1dp divider goes between rows, never after the last one.
            if (index < cpsInfo.payChannels!!.size - 1) {
                val divide = View(requireContext())
                divide.setBackgroundColor(resources.getColor(R.color.divider))
                binding.actionRow.addView(
                    divide,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(1f))
                )
            }
        }
        // The first channel starts out selected.
        radioGroupLike.setCheckedIndex(0)
    }

    /**
     * True only when a positive minimum is set and the limit type is 1. compareValues treats a
     * null minimum as less than 0f, so a null minimum gives false.
     */
    private fun isLimitRealPayAmount() =
        compareValues(cpsInfo.minimalAmount, 0f) > 0 && cpsInfo.minimalLimitType == 1

    private fun onAmountChanged() {
        discountProvider.onInputAmountChanged(getInputAmount())
    }

    /**
     * Empty or unparseable text becomes 0. Going through toString keeps the float's printed
     * digits, so "0.1" gives 0.1 rather than its binary expansion.
     */
    override fun getInputAmount() =
        BigDecimal((binding.amountEditText.text.toString().toFloatOrNull() ?: 0f).toString())

    override fun onDiscountResult(bill: BigDecimal) {
        binding.footerTips1.text =
            StrUtil.fromHtml(
                getString(R.string.recharge_pay_amount, PriceNumUtil.formatMoney(bill.coerceAtLeast(BigDecimal.ZERO)))
            )
    }

    private fun onPayClick() {
        val amount = binding.amountEditText.text.toString().toFloatOrNull() ?: 0f
        if (amount <= 0) {
            UiUtil.showToast("请输入正确的金额")
            return
        }
        val index = radioGroupLike.getCheckedIndex()
        // Having no channel selected is allowed only when coins alone cover the payment.
        if (index == -1 && !discountProvider.isCoinEnoughToPay()) {
            UiUtil.showToast("请选择支付方式")
            return
        }
        // The shown minimum-amount tip is reused as the error text.
        if (amount < minimalAmount) {
            UiUtil.showToast(binding.dataApplyTips.text.toString())
            return
        }
        val info = RawCheckoutInfo()
        info.discount = amount
        // With no channel checked, getOrNull(-1) yields null, so the remark is empty.
        info.remark = cpsInfo.payChannels?.getOrNull(index)?.id?.toString() ?: ""
        info.type = if (discountProvider.isUseCoin()) 1 else 0
        info.orderId = discountProvider.getSelectedVoucherId().toString()
        info.amount = cpsInfo.discount
        val loadingDialog = MyLoadingDialog(requireActivity(), "订单提交中，请稍候...")
        loadingDialog.show()
        // Only this callback dismisses the loading dialog.
        checkoutAgent.checkout(platform.rechargeType, platform.gameId, account, cpsInfo, info) {
            loadingDialog.dismiss()
        }
    }
}
