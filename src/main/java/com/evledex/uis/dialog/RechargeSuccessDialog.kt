/*
 * Dialog, built from a platform game record, that appears after a recharge and tells the user
 * which platform's game package to download. Null platform or game names show as empty text. The
 * download button dismisses the dialog first and only then runs onDownload.
 */
package com.evledex.uis.dialog

import android.content.Context
import com.evledex.R
import com.evledex.databinding.DialogRechargeSuccessBinding
import com.evledex.tos.box.GameResourcePlatformTO

/**
 * 在某平台充值成功后提示下载该平台的游戏包：textView3 关闭，textView4 关闭并执行 onDownload
 */
class RechargeSuccessDialog(
    context: Context,
    private val app: GameResourcePlatformTO,
    private val onDownload: Runnable
) : BaseBindingDialog<DialogRechargeSuccessBinding>(context) {

    override fun getLayoutRes() = R.layout.t0

    override fun initView() {
        binding.textView1.text = "充值成功"
        binding.textView2.text = "需下载${app.platformName ?: ""}平台的《${app.gameName ?: ""}》游戏包才能使用本次充值"
        binding.textView3.setOnClickListener { dismiss() }
        binding.textView4.setOnClickListener {
            dismiss()
            onDownload.run()
        }
    }
}
