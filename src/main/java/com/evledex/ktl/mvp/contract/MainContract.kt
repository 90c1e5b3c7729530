/*
 * Pairs the main view and presenter interfaces; neither adds methods.
 */
package com.evledex.ktl.mvp.contract

import base.BaseContract.BaseView
import base.BaseContract.Presenter

class MainContract {
    interface MainView : BaseView
    interface MainPresenterContract : Presenter {
    }
}
