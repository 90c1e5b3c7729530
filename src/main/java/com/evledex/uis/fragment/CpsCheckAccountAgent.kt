/*
 * Checks an account by calling SygNetService.checkCpsAccount with the game id and the raw account
 * string. onRequestFinish runs on a network error and on every response. An error or an
 * unsuccessful response only shows a toast. A successful response passes the raw account and the
 * returned data to the listener.
 */
package com.evledex.uis.fragment

import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.CheckCpsAccountTO
import com.evledex.tos.box.RawAccountInfo
import com.evledex.util.UiUtil

internal class CpsCheckAccountAgent : CheckAccountAgent {
    override fun checkAccount(
        gameId: Int,
        rawAccountInfo: RawAccountInfo,
        onAccountReadyListener: RechargeAccountFragment.OnAccountReadyListener?,
        onRequestFinish: (() -> Unit)?
    ) {
        SygNetService.checkCpsAccount(
            gameId,
            rawAccountInfo.account,
            object : BaseObserver<ResponseTO<CheckCpsAccountTO>>(this) {
                override fun onError(e: Throwable) {
                    UiUtil.showErrorToast("网络错误，请稍后再试", e)
                    onRequestFinish?.invoke()
                }

                override fun onNext(t: ResponseTO<CheckCpsAccountTO>) {
                    // This is called before the success check, so it fires for failed responses as
                    // well as successful ones.
                    onRequestFinish?.invoke()
                    if (!t.isSuccess) {
                        UiUtil.showToast(t.msg)
                        return
                    }
                    onAccountReadyListener?.onAccountReady(rawAccountInfo, t.data)
                }
            }
        )
    }
}
