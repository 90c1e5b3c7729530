/*
 * Dialog that collects a game name and a contact string and passes them to a presenter, which
 * reports back through responseFindGame. The presenter is built with this dialog as its view. It
 * is torn down when the dialog's window detaches, after the base class has handled the detach.
 */
package com.evledex.uis.widget

import android.content.Context
import com.evledex.R
import com.evledex.databinding.DialogCantFindGameBinding
import com.evledex.ktl.mvp.contract.CantFindGameContract
import com.evledex.ktl.mvp.contract.CantFindGamePresenter
import com.evledex.uis.dialog.BaseBindingDialog
import com.evledex.util.UiUtil

/**
 * 找不到游戏：提交游戏名与联系方式（CantFindGamePresenter → search/notFind），成功后关闭
 */
class CantFindGameDailog(context: Context) : BaseBindingDialog<DialogCantFindGameBinding>(context),
    CantFindGameContract.CantFindGameView {
    private val presenter = CantFindGamePresenter(this)

    override fun getLayoutRes() = R.layout.S

    override fun initView() {
        binding.submitText.setOnClickListener {
            // Both inputs are trimmed, so a name made only of spaces counts as empty and is
            // rejected before any request is made; the contact may be empty.
            val name = binding.inputName.text.toString().trim()
            if (name.isEmpty()) {
                UiUtil.showToast("请输入游戏名称")
                return@setOnClickListener
            }
            presenter.requestFindGame(name, binding.inputContact.text.toString().trim())
        }
    }

    override fun responseFindGame(success: Boolean) {
        if (success) {
            UiUtil.showToast("提交成功，感谢您的反馈")
            dismiss()
        } else {
            UiUtil.showToast("提交失败")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.onDestroy()
    }
}
