/*
 * Contract for checking a raw account for a game. It takes a listener for the ready account and an
 * optional callback for when the request finishes.
 */
package com.evledex.uis.fragment

import com.evledex.tos.box.RawAccountInfo

internal interface CheckAccountAgent {
    fun checkAccount(
        gameId: Int,
        rawAccountInfo: RawAccountInfo,
        onAccountReadyListener: RechargeAccountFragment.OnAccountReadyListener?,
        onRequestFinish: (() -> Unit)? = null
    )
}
