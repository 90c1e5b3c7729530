/*
 * Defines the home screen's editor picks exchange: the presenter requests the data with no
 * arguments, and the view receives it, possibly as null.
 */
package com.evledex.ktl.mvp.contract

import base.BaseContract.BaseView
import base.BaseContract.Presenter
import com.evledex.tos.box.HomeIndexTO

class GameListModContract {
    interface GameListModView : BaseView {
        /**
         * 反馈首页编辑推荐数据
         */
        fun responseIndexData(data: HomeIndexTO?)
    }

    interface GameListModPresenter : Presenter {
        /**
         * 请求首页编辑推荐数据
         */
        fun requestIndexData()
    }
}
