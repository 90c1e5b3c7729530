/*
 * Loads feedback replies page by page and passes each response to the view, or null when the
 * request fails.
 */
package com.evledex.ktl.mvp.contract

import com.evledex.ktl.mvp.BasePresenter
import com.evledex.ktl.net.HttpApi

/**
 * - 反馈列表业务实现
 */
class FeedbackPresenter(view: FeedbackListContract.FeedbackView) :
    BasePresenter<FeedbackListContract.FeedbackView>(view),
    FeedbackListContract.FeedbackPresenter {
    override fun requestNextPage(page: Int) {
        http {
            // Each request asks for ten items per page.
            val result = HttpApi.main().getFeedbackList(page, 10)
            view.responsePage(result)
        }.fail {
            view.responsePage(null)
        }
    }
}
