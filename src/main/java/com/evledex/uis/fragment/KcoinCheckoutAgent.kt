/*
 * Places a Kcoin recharge order for a game and opens the resulting payment page. checkout sends
 * the discount and remark from checkoutInfo to SygNetService.recharge. The observer ends the
 * caller's loading state first. It stops with a toast on a network error, a server failure or
 * missing data. Otherwise it picks a URL and starts the pay web screen with the held context.
 */
package com.evledex.uis.fragment

import android.content.Context
import android.text.TextUtils
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.CheckCpsAccountTO
import com.evledex.tos.box.CpsRechargeTO
import com.evledex.tos.box.RawAccountInfo
import com.evledex.tos.box.RawCheckoutInfo
import com.evledex.util.IntentHelper
import com.evledex.util.PriceNumUtil
import com.evledex.util.UiUtil

internal class KcoinCheckoutAgent constructor(private val context: Context) : CheckoutAgent {
    override fun checkout(
        rechargeType: Int,
        gameId: Int,
        rawAccount: RawAccountInfo,
        checkCpsAccountTO: CheckCpsAccountTO,
        checkoutInfo: RawCheckoutInfo,
        onRequestFinish: (() -> Unit)?
    ) {
        SygNetService.recharge(
            gameId,
            checkoutInfo.discount,
            checkoutInfo.remark,
            object : BaseObserver<ResponseTO<CpsRechargeTO>>(this) {
                override fun onError(e: Throwable) {
                    onRequestFinish?.invoke()
                    UiUtil.showErrorToast("网络错误，请稍后再试", e)
                }

                override fun onNext(t: ResponseTO<CpsRechargeTO>) {
                    onRequestFinish?.invoke()
                    if (!t.isSuccess) {
                        UiUtil.showToast(t.msg)
                        return
                    }
                    val cpsRechargeTO = t.data
                    if (cpsRechargeTO == null) {
                        UiUtil.showToast("服务器数据异常")
                        return
                    }
                    // When the order reports isSuccess, the status page is the fixed address plus
                    // the server's param query string. Otherwise the server's payUrl is used as
                    // given.
                    var url: String?
                    if (cpsRechargeTO.isSuccess) {
                        url = "https://pay.example/gamebox-pay/payment-status.html?" +
                                cpsRechargeTO.param
                    } else {
                        url = cpsRechargeTO.payUrl
                    }
                    // This catches both a null payUrl and an empty one.
                    if (TextUtils.isEmpty(url)) {
                        UiUtil.showToast("支付跳转地址为空")
                        return
                    }
                    // Along with the URL, this passes the discount formatted by PriceNumUtil and
                    // the server's order id.
                    IntentHelper.startPayWeb(
                        context,
                        url,
                        PriceNumUtil.formatFloat(checkoutInfo.discount),
                        cpsRechargeTO.orderId,
                        "2"
                    )
                }
            }
        )
    }
}
