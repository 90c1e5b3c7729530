package com.evledex.ktl.mvp.contract

import mvp.BaseContract

class MainContract {
    interface MainView : BaseContract.View
    interface MainPresenterContract : BaseContract.Presenter {
    }
}
