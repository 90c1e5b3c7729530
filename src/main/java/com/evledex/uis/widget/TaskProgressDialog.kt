/*
 * Dialog that shows one mission's progress. initView sizes the window, asks TaskProgressPresenter
 * for missionId and shows a global loading indicator. The presenter answers through
 * responseProgress, which removes the loading indicator. It then either closes the dialog on a
 * null result or fills three TextViews from the TaskProgressTo.
 */
package com.evledex.uis.widget

import android.content.Context
import android.widget.TextView
import com.evledex.R
import com.evledex.ktl.mvp.contract.TaskProgressContract
import com.evledex.ktl.mvp.contract.TaskProgressPresenter
import com.evledex.ktl.toast
import com.evledex.ktl.ui.KDialog
import com.evledex.tos.TaskProgressTo
import com.evledex.util.DialogHelper
import com.evledex.util.UiUtil
import kotlin.jvm.JvmStatic

/**
 * 查看任务进度
 */
class TaskProgressDialog(context: Context, val missionId:Int) : KDialog(context, R.style.f),TaskProgressContract.TaskProgressView{

    companion object{
        @JvmStatic
        fun show(context: Context,missionId:Int){
            TaskProgressDialog(context,missionId).show()
        }
    }

    /**
     * The presenter receives this dialog as its view, which is how responseProgress gets called.
     */
    val presenter = TaskProgressPresenter(this)

    override fun bindContentView(): Int {
        return R.layout.E0
    }

    override fun initView() {
        // Passes a 0.7f width factor for the window to UiUtil.
        UiUtil.setDialogWidth(window,0.7f)
        presenter.requestProgress(missionId)
        DialogHelper.showLoading(null, "")
    }

    override fun responseProgress(progress: TaskProgressTo?) {
        DialogHelper.dismissLoading()
        // A null result closes the dialog instead of showing empty fields.
        if(progress == null ){
            "".toast(context)
            dismiss()
            return
        }
        val tvMission = findViewById<TextView>(R.id.j3)
        val tvProgress = findViewById<TextView>(R.id.k3)
        val tvDate = findViewById<TextView>(R.id.l3)

        tvMission.text = progress.mission
        tvProgress.text = progress.currentProgress
        tvDate.text = progress.applyDate

    }
}
