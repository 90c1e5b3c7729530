/*
 * Submits a CPS recharge order through SygNetService in one request, built from the account
 * fields, the checkout fields and the first-charge flag. It then turns the response into either a
 * toast or a pay web page. The optional onRequestFinish callback runs first on every response and
 * on network errors. A caller can therefore end its waiting state before any toast or page
 * appears.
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

internal class CpsCheckoutAgent(private val context: Context) : CheckoutAgent {

    override fun checkout(
        rechargeType: Int,
        gameId: Int,
        rawAccount: RawAccountInfo,
        checkCpsAccountTO: CheckCpsAccountTO,
        checkoutInfo: RawCheckoutInfo,
        onRequestFinish: (() -> Unit)?
    ) {
        SygNetService.submitCpsRecharge(
            rechargeType,
            gameId,
            rawAccount.account,
            rawAccount.pwd,
            rawAccount.server,
            rawAccount.roleName,
            rawAccount.remark,
            checkoutInfo.discount,
            checkCpsAccountTO.isFirstCharge,
            checkoutInfo.type,
            checkoutInfo.orderId,
            checkoutInfo.amount,
            checkoutInfo.remark,
            rawAccount.pictures,
            object : BaseObserver<ResponseTO<CpsRechargeTO>>(this) {
                override fun onNext(t: ResponseTO<CpsRechargeTO>) {
                    onRequestFinish?.invoke()
                    when {
                        // Checks run in order: a failed response shows the server's own message,
                        // and a successful one with no data shows a fixed error toast.
                        !t.isSuccess -> UiUtil.showToast(t.msg)
                        t.data == null -> UiUtil.showToast("服务器数据异常")
                        else -> {
                            // When t.data.isSuccess is true, the target is the fixed status page
                            // with t.data.param appended as its query; otherwise it is the payUrl
                            // returned by the server.
                            val targetUrl = if (t.data.isSuccess) {
                                "https://raw.gamebox.example/gamebox-pay/payment-status.html?" +
                                        t.data.param
                            } else {
                                t.data.payUrl
                            }
                            // TextUtils.isEmpty treats both null and an empty string as empty, so
                            // a missing payUrl ends in a toast instead of opening a page.
                            if (TextUtils.isEmpty(targetUrl)) {
                                UiUtil.showToast("支付跳转地址为空")
                            } else {
                                // The discount is handed over as text formatted by
                                // PriceNumUtil.formatFloat, together with the order id from the
                                // response, not the one sent in the request.
                                IntentHelper.startPayWeb(
                                    this@CpsCheckoutAgent.context,
                                    targetUrl,
                                    PriceNumUtil.formatFloat(checkoutInfo.discount),
                                    t.data.orderId,
                                    "2"
                                )
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    onRequestFinish?.invoke()
                    UiUtil.showErrorToast("网络错误，请稍后再试", e)
                }
            })
    }
}
