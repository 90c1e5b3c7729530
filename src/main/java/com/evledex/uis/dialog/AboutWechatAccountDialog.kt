/*
 * Shows a dialog that closes with the back key or its action text, but not by a touch outside it.
 * Tapping the body asks InstallUtil to launch the app with package com.tencent.mm, then dismisses
 * the dialog.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle
import com.evledex.R
import com.evledex.databinding.DialogAboutWechatAccountBinding
import com.evledex.install.InstallUtil
import com.evledex.util.onClick

class AboutWechatAccountDialog(context: Context) :
    BaseBindingDialog<DialogAboutWechatAccountBinding>(context) {
    override fun getLayoutRes(): Int {
        return R.layout.P
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        binding.actionText.onClick { dismiss() }
        binding.linearBody.onClick {
            InstallUtil.launchApp("com.tencent.mm")
            dismiss()
        }
    }
}
