/*
 * Base for presenters that hold a view and run network work through one private HttpScope. When
 * the view is a LifecycleOwner, the presenter registers itself as an observer when it is built, so
 * the owner's destroy event reaches onDestroy and cancels the scope's pending requests.
 */
package com.evledex.ktl.mvp

import androidx.lifecycle.LifecycleOwner
import base.BaseContract.BaseView
import base.BaseContract.Presenter
import com.evledex.ktl.D
import com.evledex.ktl.net.HttpScope
import kotlinx.coroutines.CoroutineScope

abstract class BasePresenter<T : BaseView>(val view: T) : ComponentLifeCycle(), Presenter {
    val TAG = "Presenter"
    private val scope = HttpScope()

    init {
        if (view is LifecycleOwner) {
            attachLifeCycle(view)
        }
    }

    private fun attachLifeCycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    /**
     * 请求网络的封装
     */
    fun http(run: suspend CoroutineScope.() -> Unit): HttpScope.HttpResult = scope.http(run)

    override fun onCreate() {
        TAG.D("${javaClass.name} lifecycle create")
    }

    override fun onDestroy() {
        scope.cancel()// presenter销毁时取消协程执行
        TAG.D("${javaClass.name} lifecycle destory")
    }
}
