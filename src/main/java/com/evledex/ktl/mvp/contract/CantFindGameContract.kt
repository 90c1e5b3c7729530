package com.evledex.ktl.mvp.contract

import base.BaseContract.BaseView
import base.BaseContract.Presenter

/**
 * Pairs the view callback with the presenter call for submitting a missing-game request.
 */
class CantFindGameContract {
    interface CantFindGameView : BaseView {
        /**
         * 反馈添加求片结果状态
         * @param success 是否成功
         */
        fun responseFindGame(success: Boolean)
    }

    interface CantFindGamePresenter : Presenter {
        /**
         * 请求新增求片
         * @param game 游戏名称
         * @param info 游戏信息
         */
        fun requestFindGame(game: String, info: String)
    }
}
