/*
 * Sends a request to add a new game and reports the outcome to the view as a single success flag.
 */
package com.evledex.ktl.mvp.contract

import com.evledex.ktl.mvp.BasePresenter
import com.evledex.ktl.net.HttpApi

class CantFindGamePresenter(view: CantFindGameContract.CantFindGameView) :
    BasePresenter<CantFindGameContract.CantFindGameView>(view),
    CantFindGameContract.CantFindGamePresenter {
    /**
     * 请求新增求片
     * @param game 游戏名称
     * @param info 游戏信息
     */
    override fun requestFindGame(game: String, info: String) {
        http {
            val result = HttpApi.main().requestNewGame(game, info)
            view.responseFindGame(result.isSuccess())
        }.fail {
            // The fail callback reports false, so the view gets the same signal as for an
            // unsuccessful response.
            view.responseFindGame(false)
        }
    }
}
