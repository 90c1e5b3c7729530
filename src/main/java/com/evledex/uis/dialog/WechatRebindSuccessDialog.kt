/*
 * Shows a one-button dialog whose message is a string resource rendered through StrUtil.fromHtml,
 * so the markup in that resource shows as styled text. The action view only dismisses the dialog.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle
import com.evledex.R
import com.evledex.databinding.DialogWechatRebindSuccessBinding
import com.evledex.util.StrUtil
import com.evledex.util.onClick

class WechatRebindSuccessDialog(
    context: Context,
) : BaseBindingDialog<DialogWechatRebindSuccessBinding>(context) {
    override fun getLayoutRes(): Int = R.layout.dialog_wechat_rebind_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back can close the dialog, but touches outside it cannot.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        binding.messageView.text = StrUtil.fromHtml(context.getString(R.string.wechat_rebind_success_message))
        binding.actionView.onClick {
            dismiss()
        }
    }
}
