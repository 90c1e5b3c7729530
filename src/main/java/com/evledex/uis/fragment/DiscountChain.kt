/*
 * Applies up to three discounts to a price in a fixed order: voucher, then percent, then coin.
 * Each step receives the previous step's result. Every slot starts as NoDiscount and returns to it
 * on reset, so an unset slot is skipped in effect.
 */
package com.evledex.uis.fragment

import java.math.BigDecimal

/**
 * @description 设计模式：责任链模式
 *  抵扣场景分为三个: 点卷抵扣、折扣抵扣、代金券抵扣
 */
class DiscountChain {

    private val discountList: Array<IDiscount> = arrayOf(NoDiscount, NoDiscount, NoDiscount)

    fun setVoucherDiscount(discount: IDiscount) {
        discountList[0] = discount
    }

    fun setPercentDiscount(discount: IDiscount) {
        discountList[1] = discount
    }

    fun setCoinDiscount(discount: IDiscount) {
        discountList[2] = discount
    }

    fun proceed(amount: BigDecimal): BigDecimal {
        var curPrice = amount
        for (discount in discountList) {
            curPrice = discount.discount(curPrice)
        }
        return curPrice
    }

    fun reset() {
        discountList.fill(NoDiscount)
    }
}
