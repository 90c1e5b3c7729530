/*
 * Adapts a list of CpsAccountTO entries for display and, when canObtainAccount is true, appends
 * one synthetic row after the real data. That trailing row uses its own layout and view type and
 * always holds the shared LAST_TEXT item. getCount, getItem, getItemViewType and getView all test
 * the same last-position condition, so they must change together.
 */
package com.evledex.uis.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evledex.R
import com.evledex.tos.box.CpsAccountTO

internal class AccountAdapter(
    context: Context,
    data: List<CpsAccountTO>,
    private val canObtainAccount: Boolean
) :
    ArrayAdapter<CpsAccountTO>(context, R.layout.item_cps_account, R.id.tv_account, data) {

    /**
     * This follows the overridden getCount. With 3 accounts and the extra row it is 3, which is
     * the extra row; without the extra row it is 2.
     */
    private val lastPosition: Int
        get() = count - 1

    private fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The ArrayAdapter base inflates item_cps_account and writes the item's toString into
        // tv_account.
        val view = super.getView(position, convertView, parent)
        val item = getItem(position)
        // The tag shows only when isLastCharge is exactly 1; a null item hides it.
        val lastCharge = item?.isLastCharge == 1
        if (lastCharge) {
            view.findViewById<View>(R.id.last_charge_tag).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.last_charge_tag).visibility = View.GONE
        }
        return view
    }

    private fun getLastView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(context)
        // A recycled view arriving here has the TYPE_LAST layout, because getViewTypeCount reports
        // separate types for the two row kinds.
        val view =
            convertView ?: layoutInflater.inflate(R.layout.item_cps_account_obtain, parent, false)
        view.findViewById<TextView>(R.id.tv_account).text = LAST_TEXT.accountName
        return view
    }

    // One extra trailing entry for obtaining an account when that is allowed
    override fun getCount(): Int {
        return if (canObtainAccount) {
            super.getCount() + 1
        } else {
            super.getCount()
        }
    }

    /**
     * Returns the shared LAST_TEXT instance for the extra row, so callers must not treat it as a
     * real account.
     */
    override fun getItem(position: Int): CpsAccountTO? {
        return if (canObtainAccount && position == lastPosition) {
            LAST_TEXT
        } else {
            super.getItem(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (canObtainAccount && position == lastPosition) {
            TYPE_LAST
        } else {
            TYPE_ITEM
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (canObtainAccount && position == lastPosition) {
            getLastView(position, convertView, parent)
        } else {
            getItemView(position, convertView, parent)
        }
    }

    override fun getViewTypeCount(): Int {
        // This must equal the number of distinct values getItemViewType can return, or recycled
        // views could be reused across the two layouts.
        return if (canObtainAccount) 2 else 1
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_LAST = 1

        /**
         * One instance is shared by every adapter. Only accountName is set, so its other fields
         * keep the CpsAccountTO defaults.
         */
        private val LAST_TEXT: CpsAccountTO = CpsAccountTO().apply {
            accountName = "领取专属账号"
        }
    }
}
