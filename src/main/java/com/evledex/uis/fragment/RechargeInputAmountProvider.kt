/*
 * Gives discount providers the amount the user has currently entered.
 */
package com.evledex.uis.fragment

import java.math.BigDecimal

interface RechargeInputAmountProvider {
    /**
     * 获取用户输入的金额
     */
    fun getInputAmount(): BigDecimal
}
