package com.evledex.ktl.mvp.contract

import com.evledex.tos.TaskProgressTo
import mvp.BaseContract

class TaskProgressContract {
    interface TaskProgressView : BaseContract.View {
        fun responseProgress(progress: TaskProgressTo?)
    }

    interface TaskProgressPresenter : BaseContract.Presenter {
        fun requestProgress(id: Int)
    }
}
