/*
 * Contract for starting a checkout for a recharge type and game. It is given the raw account, the
 * CheckCpsAccountTO check result and the checkout info, plus an optional callback for when the
 * request finishes.
 */
package com.evledex.uis.fragment

import com.evledex.tos.box.CheckCpsAccountTO
import com.evledex.tos.box.RawAccountInfo
import com.evledex.tos.box.RawCheckoutInfo

internal interface CheckoutAgent {
    fun checkout(
        rechargeType: Int,
        gameId: Int,
        rawAccount: RawAccountInfo,
        checkCpsAccountTO: CheckCpsAccountTO,
        checkoutInfo: RawCheckoutInfo,
        onRequestFinish: (() -> Unit)? = null
    )
}
