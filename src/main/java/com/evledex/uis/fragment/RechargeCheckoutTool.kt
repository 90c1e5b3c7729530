/*
 * Checkout helpers: one decides whether a voucher fits the amount and discount, and one rounds a
 * Double half-up into a BigDecimal.
 */
package com.evledex.uis.fragment

import com.evledex.ktl.isValidDiscount
import com.evledex.tos.box.VoucherTO
import java.math.BigDecimal

fun isVoucherUsable(
    voucher: VoucherTO,
    amount: Float,
    discount: Float
): Boolean {
    if (voucher.sendType == 4 && voucher.active == 0) {
        return false
    }
    if (discount.isValidDiscount() && voucher.discountOverlie == 0) {
        return false
    }
    // Type 1 requires the amount to reach limitAmount, and every other type passes.
    return if (voucher.type == 1) {//满减
        amount >= voucher.limitAmount
    } else true
}

fun Double.toBigDecimal(scale: Int = 2): BigDecimal =
    BigDecimal(this).setScale(scale, BigDecimal.ROUND_HALF_UP)
