package com.evledex.uis.fragment

import java.math.BigDecimal

/**
 * A BaseDiscount that offsets amounts by the given balance, with no changes.
 */
class BalanceDiscount(balance: BigDecimal) : BaseDiscount(balance)
