/*
 * Supplies the footer layout for home module lists as view type 102. convert binds nothing, so
 * every footer looks the same.
 */
package com.evledex.uis.fragment

import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.ktl.ui.MultiItem
import com.evledex.tos.box.HomeIndexModuleTO

class AdapterGameItemFooter : MultiItem<HomeIndexModuleTO>() {
    override val layoutId get() = R.layout.item_game_module_footer

    override fun getViewType(): Int = 102

    override fun convert(helper: BaseViewHolder, item: HomeIndexModuleTO) {
    }
}
