/*
 * Contract for the account input view the recharge fragment hosts: build the view, return the
 * entered account or null, list recent accounts and accept newly obtained ones.
 */
package com.evledex.uis.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.evledex.tos.box.CpsAccountTO
import com.evledex.tos.box.RawAccountInfo

interface RechargeAccountInputViewProvider {

    fun getInputView(context: Context, root: ViewGroup): View

    fun getAccount(): RawAccountInfo?

    fun setRecentAccounts(data: List<CpsAccountTO>, canObtainAccount: Boolean)

    fun onObtainAccount(account: CpsAccountTO, selected: Boolean)
}
