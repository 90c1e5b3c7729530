/*
 * Supplies the account input field for a recharge screen. getInputView must run first, because it
 * sets the lateinit views that the other methods use. The more icon clears the field and opens the
 * dropdown of recent accounts. The tips label and the dropdown's obtain entry both hand off to
 * dataProcessor. setRecentAccounts stores the list and the flag, then calls the top-level
 * function, which either hides the icon or installs the adapter, item clicks and dropdown sizing,
 * and can optionally widen the dropdown to fit its widest item.
 */
package com.evledex.uis.fragment

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evledex.R
import com.evledex.tos.box.CpsAccountTO
import com.evledex.tos.box.RawAccountInfo
import com.evledex.uis.widget.MaxDropDownAutoCompleteTextView
import com.evledex.util.PowerfulInputFilter
import com.evledex.util.ScreenUtil
import com.evledex.util.UiUtil
import com.evledex.util.onClick

class RechargeAutoViewProviderImpl(private val dataProcessor: RechargeAccountDataProcessor) : RechargeAccountInputViewProvider {
    private lateinit var edtAccount: MaxDropDownAutoCompleteTextView
    private lateinit var imgMore: ImageView

    /**
     * Set only through setRecentAccounts. Together with recentAccounts, it decides whether tapping
     * the more icon opens anything.
     */
    private var canObtainAccount: Boolean = false
    private var recentAccounts: List<CpsAccountTO>? = null


    private fun showAccountListPop() {
        if (canObtainAccount || (recentAccounts?.isNotEmpty() == true)) {
            edtAccount.setText("")
            // The dropdown is opened by a call posted 100 ms later rather than immediately.
            edtAccount.postDelayed({ edtAccount.showDropDown() }, 100)
        }
    }

    override fun getAccount(): RawAccountInfo? {
        // Empty input shows a toast and returns null, so callers must treat null as no account
        // entered.
        if (TextUtils.isEmpty(edtAccount.text)) {
            UiUtil.showToast("请输入游戏账号")
            return null
        }
        val rawAccountInfo = RawAccountInfo()
        rawAccountInfo.account = edtAccount.text.toString()
        return rawAccountInfo
    }

    override fun getInputView(context: Context, root: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_recharge_account_input, root, false)
        edtAccount = view.findViewById(R.id.edt_account)
        imgMore = view.findViewById(R.id.iv_account_more)
        imgMore.onClick {
            showAccountListPop()
        }
        val tvTips = view.findViewById<TextView>(R.id.tv_search_account)
        tvTips.onClick {
            dataProcessor.showSearchAccountTipsDialog()
        }
        edtAccount.filters = arrayOf(PowerfulInputFilter.createUsernameFilter(50))

        return view
    }

    override fun onObtainAccount(account: CpsAccountTO, selected: Boolean) {
        if (selected) {
            // Detaching the adapter keeps the setText below from running the autocomplete filter.
            // setRecentAccounts installs a new adapter afterwards.
            edtAccount.setAdapter(null)
            edtAccount.setText(account.accountName)
        }
        // Rebuilds the list as the previous recent accounts plus the new one at the end, with no
        // duplicate check, and keeps the current canObtainAccount.
        setRecentAccounts(ArrayList<CpsAccountTO>().let { l ->
            recentAccounts?.forEach {
                l.add(it)
            }
            l.add(account)
            l
        },
                canObtainAccount)
    }

    override fun setRecentAccounts(data: List<CpsAccountTO>, canObtainAccount: Boolean) {
        recentAccounts = data
        this.canObtainAccount = canObtainAccount

        // Resolves to the top-level function because of its longer parameter list. checkCalcWidth
        // stays false here, so the dropdown width is not recalculated.
        setRecentAccounts(dataProcessor, data, imgMore, edtAccount, canObtainAccount)
    }
}

fun setRecentAccounts(dataProcessor: RechargeAccountDataProcessor, data: List<CpsAccountTO>, imgMore: ImageView, edtAccount: MaxDropDownAutoCompleteTextView, canObtainAccount: Boolean,
                      checkCalcWidth: Boolean = false) {
    // With nothing to list and no obtain entry, the icon is hidden and the previous adapter is
    // left in place.
    if (data.isEmpty() && !canObtainAccount) {
        imgMore.visibility = View.GONE
        return
    }
    val context = edtAccount.context

    val adapter = AccountAdapter(context, data, canObtainAccount)
    edtAccount.setAdapter(adapter)



    edtAccount.setOnItemClickListener { parent, view, position, id ->
        if (canObtainAccount && position == adapter.count - 1) {//obtain account item clicked
            dataProcessor.obtainAccount()
            return@setOnItemClickListener
        }
        val item = adapter.getItem(position) ?: return@setOnItemClickListener
        edtAccount.setText(item.accountName)
    }

    val minItemNumber = if (canObtainAccount) 1f else 0f
    val maxItemNumber = if (data.size > 2) 2.5f else if (canObtainAccount) 3f else 2f
    // For example, if adapter.count is 4 and data.size is 3, the result is clamped to 2.5. If
    // adapter.count is 2 with canObtainAccount true, it stays 2 (between 1 and 3).
    edtAccount.maxDropDownItemCount = adapter.count.toFloat().coerceAtLeast(minItemNumber).coerceAtMost(maxItemNumber)
    edtAccount.setItemHeight(ScreenUtil.dp2px(45f))
    edtAccount.dropDownVerticalOffset = ScreenUtil.dp2px(6f)
    imgMore.visibility = View.VISIBLE

    if (checkCalcWidth) {
        // Picks the longest name by character count, not by rendered width.
        val longestAccount = data.maxBy { it.accountName.length }

        // The last-charge item is measured separately because its visible tag adds width.
        val lastChargeAccount = data.find { it.isLastCharge == 1 }
        val longestItem = LayoutInflater.from(edtAccount.getContext()).inflate(R.layout.item_recharge_account, null)
        longestItem.findViewById<TextView>(R.id.tv_account).text = longestAccount.accountName
        longestItem.findViewById<View>(R.id.last_charge_tag).visibility = if (longestAccount.isLastCharge == 1) View.VISIBLE else View.GONE
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so measuredWidth is the item's
        // natural content width.
        longestItem.measure(0, 0)
        val longestItemWidth = longestItem.measuredWidth

        val lastChargeItemWidth = if (lastChargeAccount == null) 0 else LayoutInflater.from(edtAccount.getContext()).inflate(R.layout.item_recharge_account, null).run {
            findViewById<TextView>(R.id.tv_account).text = lastChargeAccount.accountName
            findViewById<View>(R.id.last_charge_tag).visibility = View.VISIBLE
            measure(0, 0)
            measuredWidth
        }
        val maxWidth = maxOf(longestItemWidth, lastChargeItemWidth)

        // This only widens the dropdown, never narrows it below the field's measured width.
        if (maxWidth > edtAccount.measuredWidth) {
            edtAccount.setDropDownWidth(maxWidth)
        }
    }
}
