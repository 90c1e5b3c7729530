/*
 * Declares hooks to show a search-account tips dialog and to obtain the account.
 */
package com.evledex.uis.fragment

interface RechargeAccountDataProcessor {
    fun showSearchAccountTipsDialog()

    fun obtainAccount()
}
