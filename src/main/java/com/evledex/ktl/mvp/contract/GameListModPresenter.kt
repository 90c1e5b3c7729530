/*
 * Fetches the index data and hands it to the view, passing null when the response is unsuccessful
 * or the request fails.
 */
package com.evledex.ktl.mvp.contract

import com.evledex.ktl.mvp.BasePresenter
import com.evledex.ktl.net.HttpApi
import com.evledex.ktl.net.getData
import kotlinx.coroutines.async

class GameListModPresenter(view: GameListModContract.GameListModView) :
    BasePresenter<GameListModContract.GameListModView>(view),
    GameListModContract.GameListModPresenter {

    override fun requestIndexData() {
        http {
            // getData awaits this deferred call and unwraps its data.
            val iData = async { HttpApi.main().getIndexData() }
            view.responseIndexData(iData.getData())
        }.fail {
            view.responseIndexData(null)
        }
    }
}
