/*
 * Binds the main view to the base presenter, adding no behavior.
 */
package com.evledex.ktl.mvp.contract

import com.evledex.ktl.mvp.BasePresenter

class MainPresenter(view: MainContract.MainView) :
    BasePresenter<MainContract.MainView>(view),
    MainContract.MainPresenterContract {

}
