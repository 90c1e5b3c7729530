/*
 * Asks the server whether the game's Kcoin account can be used, then hands the result to a
 * listener. The observer calls onRequestFinish on every path and shows a toast on network or
 * server failure. Only on success does it pass the caller's rawAccountInfo, with the response
 * data, to onAccountReady.
 */
package com.evledex.uis.fragment

import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.CheckKcoinAccountTO
import com.evledex.tos.box.RawAccountInfo
import com.evledex.util.UiUtil

internal class KcoinCheckAccountAgent : CheckAccountAgent {
    override fun checkAccount(
        gameId: Int,
        rawAccountInfo: RawAccountInfo,
        onAccountReadyListener: RechargeAccountFragment.OnAccountReadyListener?,
        onRequestFinish: (() -> Unit)?
    ) {
        SygNetService.checkKcoinAccount(
            gameId,
            object : BaseObserver<ResponseTO<CheckKcoinAccountTO>>(this) {
                override fun onError(e: Throwable) {
                    UiUtil.showErrorToast("网络错误，请稍后再试", e)
                    onRequestFinish?.invoke()
                }

                override fun onNext(t: ResponseTO<CheckKcoinAccountTO>) {
                    // This runs before the success check so the caller's loading state ends even
                    // when the server rejects the account.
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
