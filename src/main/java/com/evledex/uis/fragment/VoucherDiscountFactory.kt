/*
 * Maps a voucher to the discount object for its type, converting the voucher's amounts to
 * BigDecimal; any type that matches none of the three branches gets NoDiscount.
 */
package com.evledex.uis.fragment

import com.evledex.tos.box.VoucherTO

/**
 * 按代金券类型生成折扣：满减券（满 limitAmount 减 amount）、抵用券（抵 amount）、余额券（抵 balance），其他类型不打折
 */
object VoucherDiscountFactory {
    fun create(voucher: VoucherTO): IDiscount = when (voucher.type) {
        VoucherTO.TYPE_LIMIT -> LimitVoucherDiscount(voucher.limitAmount.toBigDecimal(), voucher.amount.toBigDecimal())
        VoucherTO.TYPE_DEDUCTION -> DeductionDiscount(voucher.amount.toBigDecimal())
        VoucherTO.TYPE_BALANCE -> BalanceDiscount(voucher.balance.toBigDecimal())
        else -> NoDiscount
    }
}
