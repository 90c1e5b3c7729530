/*
 * Applies the base voucher discount only when the amount reaches limit. Below it, reports zero off
 * and returns the amount unchanged.
 */
package com.evledex.uis.fragment

import java.math.BigDecimal

class LimitVoucherDiscount(
    private val limit: BigDecimal,
    balance: BigDecimal
) : BaseDiscount(balance) {
    override fun discount(amount: BigDecimal): BigDecimal {
        if (amount < limit) {
            onDiscount(BigDecimal.ZERO, amount)
            return amount
        } else {
            return super.discount(amount)
        }
    }
}
