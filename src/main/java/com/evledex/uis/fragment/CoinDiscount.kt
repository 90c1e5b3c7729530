/*
 * A BaseDiscount that offsets amounts by the given coin value.
 */
package com.evledex.uis.fragment

import java.math.BigDecimal

class CoinDiscount(private val coin: BigDecimal) : BaseDiscount(coin)
