/*
 * A discount built from a balance, with all behaviour inherited from BaseDiscount.
 */
package com.evledex.uis.fragment

import java.math.BigDecimal

class DeductionDiscount(balance: BigDecimal) : BaseDiscount(balance)
