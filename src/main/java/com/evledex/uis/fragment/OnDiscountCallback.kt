/*
 * Receives the amount taken off and the amount left after a discount.
 */
package com.evledex.uis.fragment

import java.math.BigDecimal

interface OnDiscountCallback {
    fun onDiscount(off: BigDecimal, remain: BigDecimal)
}
