/*
 * Pairs a feedback list view, which receives one page of replies or null, with a presenter that
 * asks for a page by its number.
 */
package com.evledex.ktl.mvp.contract

import base.BaseContract.BaseView
import base.BaseContract.Presenter
import com.evledex.tos.FeedbackListTo
import com.evledex.tos.PageTO
import com.evledex.tos.ResponseTO

class FeedbackListContract {
    interface FeedbackView: BaseView {
        /**
         * 反馈回复分页结果
         * @param result 响应数据
         */
        fun responsePage(result: ResponseTO<PageTO<FeedbackListTo>>?)
    }

    interface FeedbackPresenter: Presenter {
        /**
         * 请求下一页分页
         * @param page 页码
         */
        fun requestNextPage(page: Int)
    }
}
