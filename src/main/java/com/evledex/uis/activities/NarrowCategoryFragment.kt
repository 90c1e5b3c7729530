/*
 * Plugs NarrowCategoryAdapter and a white background into CategoryFragment and passes the
 * constructor arguments straight through.
 */
package com.evledex.uis.activities

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.tos.CategoryTagTO
import com.evledex.tos.box.CategoryZoneTO
import com.evledex.uis.fragment.CategoryFragment

class NarrowCategoryFragment(
    categoryTagTO: CategoryTagTO,
    pos: Int,
    forceGetData: Boolean
) :
    CategoryFragment(categoryTagTO, pos, forceGetData) {

    override fun getAdapter(): BaseQuickAdapter<CategoryZoneTO, BaseViewHolder> {
        // requireContext throws if the fragment is not attached, so the base class must ask for
        // the adapter only after attachment.
        return NarrowCategoryAdapter(
            requireContext(),
            items
        )
    }

    override fun getBackgroundColor(): Int {
        return Color.WHITE
    }

}
