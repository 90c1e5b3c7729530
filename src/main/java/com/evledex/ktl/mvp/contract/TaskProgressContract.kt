/*
 * Defines the task progress exchange: the presenter requests progress by id and answers the view,
 * possibly with null.
 */
package com.evledex.ktl.mvp.contract

import com.evledex.tos.TaskProgressTo
import base.BaseContract.BaseView
import base.BaseContract.Presenter

class TaskProgressContract {
    interface TaskProgressView : BaseView {
        fun responseProgress(progress: TaskProgressTo?)
    }

    interface TaskProgressPresenter : Presenter {
        fun requestProgress(id: Int)
    }
}
