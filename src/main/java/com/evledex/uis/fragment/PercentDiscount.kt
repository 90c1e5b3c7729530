/*
 * Charges percent of the amount, with percent clamped to 0..1, and reports the rest as off.
 * Amounts at or below 0.01 pass through with nothing off. For example, 100 at 0.8 yields 80 and
 * reports 20 off.
 */
package com.evledex.uis.fragment

import java.math.BigDecimal
import kotlin.ranges.coerceIn

class PercentDiscount(private val percent: BigDecimal) : BaseDiscount(BigDecimal.ZERO) {
    private val MIN_AMOUNT = BigDecimal(0.01)
    override fun discount(amount: BigDecimal): BigDecimal {
        return if (amount > MIN_AMOUNT) {
            val perAmount = amount.multiply(percent.coerceIn(BigDecimal.ZERO, BigDecimal.ONE))
            onDiscount(amount.subtract(perAmount), perAmount)
            perAmount
        } else {
            onDiscount(BigDecimal.ZERO, amount)
            amount
        }
    }
}
