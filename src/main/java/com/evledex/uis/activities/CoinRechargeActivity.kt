/*
 * Runs the coin recharge screen: it shows the balance, lets the user type an amount or pick a
 * fixed one, takes a pay channel from the server and submits an order that opens a payment web
 * page. The typed amount and the fixed-amount options exclude each other. Typing clears the
 * checked option through afterTextChanged. Checking an option clears the text while the watcher is
 * detached. Pay channels load asynchronously, and the recharge button refuses to run until they
 * arrive. A PayResultEvent with result 1 closes the screen; the EventBus registration made in init
 * is released in onDestroy.
 */
package com.evledex.uis.activities

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evledex.R
import com.evledex.databinding.AcCoinRechargeBinding
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.CpsRechargeTO
import com.evledex.tos.box.PayChannelListTO
import com.evledex.tos.box.PayChannelTO
import com.evledex.tos.box.UserDetailTo
import com.evledex.tos.events.PayResultEvent
import com.evledex.tos.events.RefreshCoinEvent
import com.evledex.uis.fragment.MyLoadingDialog
import com.evledex.uis.fragment.RadioGroupLike
import com.evledex.util.IntentHelper
import com.evledex.util.PriceNumUtil
import com.evledex.util.RealNameVerifyManager
import com.evledex.util.ScreenUtil
import com.evledex.util.StrUtil
import com.evledex.util.UiUtil
import com.evledex.util.glide.GlideUtil
import com.evledex.util.onClick
import com.evledex.util.track.ActionTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoinRechargeActivity : BaseBindingActivity<AcCoinRechargeBinding>(),
    TextWatcher {

    companion object {
        /**
         * Read as a float balance; a missing extra defaults to 0f and shows zero, while a negative
         * value makes the screen fetch the balance from the server.
         */
        const val KEY_COIN_AMOUNT = "key_coin_amount"
    }

    override fun getLayoutRes() =
        R.layout.h

    // 固定充值金额选项
    private val fixAmount = listOf(30, 50, 100, 200, 500, 1000)
    /**
     * Boxes are added in the same order as payChannels, so a checked index here is also the index
     * into that list.
     */
    private val payChannelGroup = RadioGroupLike.of()
    private val fixAmountGroup = RadioGroupLike.of()
    /**
     * Stays null until a load returns a successful, non-empty list; the recharge click checks it
     * first.
     */
    private var payChannels: List<PayChannelTO>? = null

    override fun init() {
        setTitle("充值")
        setActionText("收支记录") {
            IntentHelper.startChargeRecord(this, 3)
        }

        val balance =
            intent.getFloatExtra(KEY_COIN_AMOUNT, 0f)

        // Zero is shown as a placeholder until getCoinAmount replaces it; if that call fails, zero
        // stays on screen.
        if (balance < 0F) {
            binding.textView4.text = PriceNumUtil.formatFloat(0F)
            getCoinAmount()
        } else {
            binding.textView4.text =
                PriceNumUtil.formatFloat(balance)
        }
        binding.textView1.text = StrUtil.fromHtml(getString(R.string.O))
        binding.textView2.text = StrUtil.fromHtml(getString(R.string.P))
        // 拉取可充值的支付渠道
        getPayChannels()
        // 初始化固定充值金额选项
        fixAmount.forEachIndexed { i, amount ->
            val resId =
                resources.getIdentifier("chk_${i + 1}", "id", packageName)
            // Views are looked up by the names chk_1 to chk_6; one that is absent is skipped, and
            // the group's indices match fixAmount only when all of them exist.
            val chk = findViewById<CheckBox>(resId)
            if (chk != null) {
                chk.text = amount.toString()
                fixAmountGroup.add(chk)
            }
        }
        fixAmountGroup.onCheckedIndexChangeListener = (
            object : RadioGroupLike.OnCheckedIndexChangeListener {
                override fun onCheckedIndexChange(index: Int) {
                    fixAmount.getOrNull(index)?.let {
                        with(binding) {
                            // The watcher is detached first so that clearing the text does not
                            // fire afterTextChanged, which would uncheck the option just chosen.
                            editText.removeTextChangedListener(this@CoinRechargeActivity)
                            editText.setText("")
                            editText.addTextChangedListener(this@CoinRechargeActivity)
                        }
                    }
                }
            })
        // 输入充值金额的时候清空固定金额选项
        binding.editText.addTextChangedListener(this)
        // 充值
        with(binding.tvRecharge) {
            onClick {
                // 支付通道
                if (payChannels == null) {
                    UiUtil.showToast("没有可用的支付通道")
                    return@onClick
                }
                // -1 means no channel is checked.
                if (payChannelGroup.getCheckedIndex() == -1) {
                    UiUtil.showToast("请选择支付方式")
                    return@onClick
                }
                // -1 serves as the "no id" value when the checked index falls outside the channel
                // list.
                val selectedPcId =
                    payChannels?.getOrNull(payChannelGroup.getCheckedIndex())?.id
                        ?: -1
                if (selectedPcId == -1) {
                    UiUtil.showToast("请选择支付方式")
                    return@onClick
                }
                // A typed amount wins over a checked fixed option; see getInputAmount.
                val selectedAmount = getInputAmount()
                if (selectedAmount <= 0F) {
                    UiUtil.showToast("请输入正确的充值金额")
                    return@onClick
                }
                // 如果没实名
                if (!RealNameVerifyManager.checkRealNameVerified(
                        this@CoinRechargeActivity,
                        true
                    )
                ) {
                    return@onClick
                }
                // The dialog is dismissed through the callback on both the error and the response
                // path of coinRecharge.
                val dialog = MyLoadingDialog(this@CoinRechargeActivity, "订单提交中，请稍候...")
                dialog.show()
                coinRecharge(
                    selectedPcId,
                    selectedAmount
                ) { dialog.dismiss() }
            }
        }
        // Receives PayResultEvent on the main thread; paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        ActionTrackHelper.trackChargeVisit(entrance.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * On a failed or empty response, payChannels stays null, so the recharge button keeps showing
     * the no-channel toast.
     */
    private fun getPayChannels() {
        SygNetService.loadPayChannels(
            object :
                BaseObserver<ResponseTO<PayChannelListTO>>(this) {

                override fun onNext(t: ResponseTO<PayChannelListTO>) {
                    if (!t.isSuccess) {
                        UiUtil.showToast(t.msg)
                        return
                    }
                    val payChannels = t.data?.payChannels
                    if (payChannels.isNullOrEmpty()) {
                        UiUtil.showToast("没有可用的支付通道")
                        return
                    }
                    initPayChannels(payChannels)
                }

                override fun onError(e: Throwable) {
                    UiUtil.showErrorToast("获取支付通道失败", e)
                }
            })
    }

    /**
     * Each channel gets an inflated row whose click toggles its checkbox when enabled, with a 1dp
     * divider between rows but not after the last: three channels give two dividers.
     */
    private fun initPayChannels(
        payChannels: List<PayChannelTO>
    ) {
        this.payChannels = payChannels
        payChannels.forEachIndexed { index, payChannelTO ->
            val itemView =
                layoutInflater.inflate(
                    R.layout.i3,
                    binding.linearLayout,
                    false
                )
            GlideUtil.loadImage(
                this@CoinRechargeActivity,
                itemView.findViewById<ImageView>(R.id.O6),
                payChannelTO.icon
            )
            itemView.findViewById<TextView>(R.id.Ib).text =
                payChannelTO.displayName
            val box: CheckBox = itemView.findViewById(R.id.h1)
            itemView.setOnClickListener {
                if (box.isEnabled) {
                    box.toggle()
                }
            }
            payChannelGroup.add(box)
            binding.linearLayout.addView(itemView)
            if (index < (payChannels.size - 1)) {
                val dividerView = View(this@CoinRechargeActivity)
                dividerView.setBackgroundColor(
                    resources.getColor(
                        R.color.k
                    )
                )
                binding.linearLayout.addView(
                    dividerView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtil.dp2px(1f)
                    )
                )
            }
        }
        // Preselects the first channel so the user can recharge without choosing one.
        payChannelGroup.setCheckedIndex(0)
    }

    // 获取输入或者选择的充值金额
    private fun getInputAmount(): Float {
        // Empty or unparsable text yields 0f. Example: empty text with the third option checked
        // gives 100f. A typed negative number is returned as is and rejected by the caller's <= 0
        // check.
        var amount =
            binding.editText.text.toString().toFloatOrNull()
                ?: 0f
        if (amount == 0f && fixAmountGroup.getCheckedIndex() != -1) {
            amount =
                fixAmount[fixAmountGroup.getCheckedIndex().coerceAtMost(fixAmount.size - 1)].toFloat()
        }
        return amount
    }

    /**
     * Errors and unsuccessful responses are ignored, leaving the displayed balance unchanged.
     */
    private fun getCoinAmount() {
        SygNetService.loadUserDetail(
            object :
                BaseObserver<ResponseTO<UserDetailTo>>(this) {
                override fun onError(e: Throwable) {

                }

                override fun onNext(t: ResponseTO<UserDetailTo>) {
                    if (!t.isSuccess) {
                        return
                    }
                    val userDetail = t.data ?: return
                    binding.textView4.text = PriceNumUtil.formatFloat(userDetail.money)
                }
            })
    }

    /**
     * The amount is formatted once, and the same string goes to the server and to the pay page, so
     * the two agree.
     */
    private fun coinRecharge(pcId: Int, amount: Float, onRequestFinish: (() -> Unit)? = null) {
        val amountInput = PriceNumUtil.formatFloat(amount)
        SygNetService.rechargeCps(
            pcId,
            amountInput,
            object :
                BaseObserver<ResponseTO<CpsRechargeTO>>(this) {
                override fun onError(e: Throwable) {
                    UiUtil.showErrorToast("网络错误，请稍后再试", e)
                    onRequestFinish?.invoke()
                }

                override fun onNext(t: ResponseTO<CpsRechargeTO>) {
                    // The loading dialog is closed before the result is inspected, so it never
                    // stays open on a failed response.
                    onRequestFinish?.invoke()
                    if (!t.isSuccess) {
                        UiUtil.showToast(t.msg)
                        return
                    }
                    val data = t.data
                    // Without a payUrl there is nothing to open, so the order goes no further.
                    if (data == null || TextUtils.isEmpty(data.payUrl)) {
                        UiUtil.showToast("支付跳转地址为空")
                        return
                    }
                    IntentHelper.startPayWeb(this@CoinRechargeActivity,
                        data.payUrl,
                        amountInput,
                        data.orderId,
                        "1")
                }
            })
    }

    /**
     * Only result 1 is acted on; any other value leaves the screen open. The coin refresh is
     * posted before finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent) {
        if (event.result == 1) {
            UiUtil.showToast("充值成功")
            EventBus.getDefault().post(RefreshCoinEvent())
            finish()
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    /**
     * Fires on any edit while attached, including deletions, so any change to the typed amount
     * unchecks the fixed option.
     */
    override fun afterTextChanged(s: Editable?) {
        // 输入充值金额的时候选项如果选中清空
        fixAmountGroup.clearCheck()
    }
}
