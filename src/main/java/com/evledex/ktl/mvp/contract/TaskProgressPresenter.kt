/*
 * Requests a task's progress by id and reports its data to the view, or null when the response is
 * missing or unsuccessful, or when the request throws. A response is only trusted after both the
 * null check and isSuccess pass.
 */
package com.evledex.ktl.mvp.contract

import com.evledex.ktl.mvp.BasePresenter
import com.evledex.ktl.net.HttpApi

class TaskProgressPresenter(view: TaskProgressContract.TaskProgressView) :
    BasePresenter<TaskProgressContract.TaskProgressView>(view),
    TaskProgressContract.TaskProgressPresenter {

    override fun requestProgress(id: Int) {
        http {
            val to = HttpApi.main().taskProgress(id)
            if (to != null && to.isSuccess) {
                view.responseProgress(to.data)
            } else {
                view.responseProgress(null)
            }
        }.fail {
            view.responseProgress(null)
        }
    }
}
