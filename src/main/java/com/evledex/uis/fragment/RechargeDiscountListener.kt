/*
 * Receives the final amount payable after all discounts have been applied.
 */
package com.evledex.uis.fragment

import java.math.BigDecimal

interface RechargeDiscountListener {
    fun onDiscountResult(bill: BigDecimal)
}
