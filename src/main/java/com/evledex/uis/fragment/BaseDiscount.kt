/*
 * Subtracts a fixed balance from an amount, with a floor at zero, and reports the covered part and
 * the remaining part to the optional callback.
 */
package com.evledex.uis.fragment

import java.math.BigDecimal

open class BaseDiscount(private val balance: BigDecimal) : IDiscount {

    var onDiscountCallback: OnDiscountCallback? = null

    override fun discount(amount: BigDecimal): BigDecimal {
        // For example, with a balance of 50, an amount of 30 gives remain 0 and off 30, while an
        // amount of 80 gives remain 30 and off 50.
        val discountCoin = amount.subtract(balance).coerceAtLeast(BigDecimal.ZERO)
        val coinOff = amount.subtract(discountCoin)
        onDiscount(coinOff, discountCoin)
        return discountCoin
    }

    fun onDiscount(off: BigDecimal, remain: BigDecimal) {
        onDiscountCallback?.onDiscount(off, remain)
    }
}
