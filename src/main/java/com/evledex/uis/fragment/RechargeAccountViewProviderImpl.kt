/*
 * Supplies the account input form for a recharge and turns it into a RawAccountInfo for the
 * caller. getInputView must run first, because it creates the binding that every other method
 * reads. Recent accounts are stored here and passed, together with dataProcessor, to the top-level
 * setRecentAccounts helper. onObtainAccount appends a newly obtained account and, when asked,
 * fills it into the form.
 */
package com.evledex.uis.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evledex.databinding.LayoutRechargeAccountBinding
import com.evledex.tos.box.CpsAccountTO
import com.evledex.tos.box.RawAccountInfo
import com.evledex.util.PowerfulInputFilter
import com.evledex.util.UiUtil
import com.evledex.util.onClick

/**
 * 代充（rechargeType 3）：填写游戏账号、密码、区服、角色名和备注；账号可从最近使用的账号中选
 */
class RechargeAccountViewProviderImpl(private val dataProcessor: RechargeAccountDataProcessor) :
    RechargeAccountInputViewProvider {
    private lateinit var binding: LayoutRechargeAccountBinding
    /**
     * Kept so that onObtainAccount can re-apply the list with the same flag that was last
     * received.
     */
    private var canObtainAccount = false
    private var recentAccounts: List<CpsAccountTO> = emptyList()

    override fun getInputView(context: Context, root: ViewGroup): View {
        binding = LayoutRechargeAccountBinding.inflate(LayoutInflater.from(context), root, false)
        binding.accountAutoComplete.filters = arrayOf(PowerfulInputFilter.createUsernameFilter(50))
        // Clearing the text before opening the dropdown shows all suggestions instead of only
        // those matching what was typed.
        binding.firstImage.onClick {
            binding.accountAutoComplete.setText("")
            binding.accountAutoComplete.postDelayed({ binding.accountAutoComplete.showDropDown() }, 100)
        }
        binding.secondImage.onClick { dataProcessor.showSearchAccountTipsDialog() }
        return binding.root
    }

    /**
     * Returns null after a toast when the account or password is blank after trimming; the three
     * remaining fields may be empty.
     */
    override fun getAccount(): RawAccountInfo? {
        val account = binding.accountAutoComplete.text.toString().trim()
        val pwd = binding.firstEditText.text.toString().trim()
        if (account.isEmpty()) {
            UiUtil.showToast("请输入游戏账号")
            return null
        }
        if (pwd.isEmpty()) {
            UiUtil.showToast("请输入游戏密码")
            return null
        }
        return RawAccountInfo(
            account, pwd,
            binding.secondEditText.text.toString().trim(),
            binding.thirdEditText.text.toString().trim(),
            binding.fourthEditText.text.toString().trim()
        )
    }

    override fun setRecentAccounts(data: List<CpsAccountTO>, canObtainAccount: Boolean) {
        recentAccounts = data
        this.canObtainAccount = canObtainAccount
        setRecentAccounts(dataProcessor, data, binding.firstImage, binding.accountAutoComplete, canObtainAccount)
    }

    override fun onObtainAccount(account: CpsAccountTO, selected: Boolean) {
        if (selected) {
            // Removing the adapter first stops setText from filtering and opening the suggestion
            // dropdown for the filled-in name.
            binding.accountAutoComplete.setAdapter(null)
            binding.accountAutoComplete.setText(account.accountName)
            binding.firstEditText.setText(account.password)
        }
        // Calls the member overload with recentAccounts + account, which builds a new list, so the
        // previously stored list is not modified.
        setRecentAccounts(recentAccounts + account, canObtainAccount)
    }
}
