package com.evledex.ktl.mvp.contract

import base.DisplayCutoutHelper.BaseView
import base.DisplayCutoutHelper.Presenter

class MainContract {
    interface MainView : BaseView
    interface MainPresenterContract : Presenter {
    }
}
