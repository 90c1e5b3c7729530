/*
 * One pricing step: it takes an amount and returns the amount after this discount.
 */
package com.evledex.uis.fragment

import java.math.BigDecimal

/**
 * @description 抵扣接口
 */
interface IDiscount {
    fun discount(amount: BigDecimal): BigDecimal
}
