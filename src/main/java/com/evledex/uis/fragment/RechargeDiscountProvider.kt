/*
 * Supplies the discount panel's view, recalculates the bill whenever the amount changes, and
 * reports the coin usage, the coin sufficiency and the chosen voucher id for checkout.
 */
package com.evledex.uis.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup

import java.math.BigDecimal

interface RechargeDiscountProvider {
    /**
     * 是否使用余额支付
     */
    fun isUseCoin(): Boolean

    /**
     * 应付的金额
     */
    fun onInputAmountChanged(amount: BigDecimal)

    /**
     * 返回代金券id，没有使用代金券则返回0
     */
    fun getSelectedVoucherId(): Int

    /**
     * 余额是否足够支付订单
     */
    fun isCoinEnoughToPay(): Boolean

    /**
     * 渲染折扣View
     */
    fun getView(context: Context, root: ViewGroup): View?
}
