/*
 * Lists the user's feedback records page by page. loadMore asks FeedbackPresenter for a page, and
 * the presenter answers through responsePage, which hands the result to showData. Tapping a row
 * opens that record's detail screen by its id.
 */
package com.evledex.uis.activities

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.ktl.mvp.contract.FeedbackListContract
import com.evledex.ktl.mvp.contract.FeedbackPresenter
import com.evledex.ktl.ui.KBaseListActivity
import com.evledex.tos.FeedbackListTo
import com.evledex.tos.PageTO
import com.evledex.tos.ResponseTO
import com.evledex.uis.adapters.FeedbackListAdapter
import com.evledex.util.IntentHelper

class FeedbackListActivity : KBaseListActivity<FeedbackListTo>(), FeedbackListContract.FeedbackView {

    /**
     * The presenter is given this activity as its view, so page results come back through
     * responsePage.
     */
    private val presenter = FeedbackPresenter(this)

    override fun getAdapter(): BaseQuickAdapter<FeedbackListTo, BaseViewHolder>? {
        return FeedbackListAdapter(items)
    }

    override fun loadMore(page: Int) {
        presenter.requestNextPage(page)
    }

    /**
     * A null result and a result that showData rejects both end in the error view.
     */
    override fun responsePage(result: ResponseTO<PageTO<FeedbackListTo>>?) {
        if (result == null) {
            showErrView()
            return
        }
        if (!showData(result)) {
            showErrView()
        }
    }

    override fun viewInit() {
        title = "反馈记录"
        adapter.setOnItemClickListener { _, _, position ->
            IntentHelper.startFeedbackDetail(this, items[position].id)
        }
        topPadding()
    }
}
