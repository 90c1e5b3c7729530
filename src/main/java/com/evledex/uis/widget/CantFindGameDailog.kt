package com.evledex.uis.widget

import android.content.Context
import com.evledex.R
import com.evledex.databinding.DialogCantFindGameBinding
import com.evledex.ktl.net.HttpApi
import com.evledex.ktl.net.HttpScope
import com.evledex.uis.dialog.BaseBindingDialog
import com.evledex.util.UiUtil

/**
 * 找不到游戏：提交游戏名与联系方式（search/notFind），成功后关闭
 */
class CantFindGameDailog(context: Context) : BaseBindingDialog<DialogCantFindGameBinding>(context) {
    private val scope = HttpScope()

    override fun getLayoutRes() = R.layout.S

    override fun initView() {
        binding.submitText.setOnClickListener {
            val name = binding.inputName.text.toString().trim()
            if (name.isEmpty()) {
                UiUtil.showToast("请输入游戏名称")
                return@setOnClickListener
            }
            val contact = binding.inputContact.text.toString().trim()
            scope.http {
                val result = HttpApi.main().requestNewGame(name, contact)
                if (result.isSuccess) {
                    UiUtil.showToast("提交成功，感谢您的反馈")
                    dismiss()
                } else {
                    UiUtil.showToast(result.msg)
                }
            }.fail { UiUtil.showErrorToast("提交失败", it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }
}
