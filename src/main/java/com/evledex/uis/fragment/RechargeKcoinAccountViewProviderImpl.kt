/*
 * Account input variant that inflates a fixed layout and builds a RawAccountInfo whose account is
 * always the logged-in account from AccountManager. getAccount never returns null and never shows
 * a toast. The recent-account callbacks do nothing here.
 */
package com.evledex.uis.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evledex.databinding.LayoutRechargeAccountKcoinBinding
import com.evledex.datas.AccountManager
import com.evledex.tos.box.CpsAccountTO
import com.evledex.tos.box.RawAccountInfo

/**
 * 支持 K 币充值的游戏：充到当前登录的账号，无需填写游戏账号
 */
class RechargeKcoinAccountViewProviderImpl : RechargeAccountInputViewProvider {

    override fun getInputView(context: Context, root: ViewGroup): View =
        LayoutRechargeAccountKcoinBinding.inflate(LayoutInflater.from(context), root, false).root

    override fun getAccount(): RawAccountInfo = RawAccountInfo().apply { account = AccountManager.getLoginAccount() }

    override fun setRecentAccounts(data: List<CpsAccountTO>, canObtainAccount: Boolean) {
    }

    override fun onObtainAccount(account: CpsAccountTO, selected: Boolean) {
    }
}
