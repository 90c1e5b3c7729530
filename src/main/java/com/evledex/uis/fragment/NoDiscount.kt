/*
 * Returns any amount unchanged, without reporting a discount.
 */
package com.evledex.uis.fragment

import java.math.BigDecimal

object NoDiscount : IDiscount {
    override fun discount(amount: BigDecimal): BigDecimal {
        return amount
    }
}
