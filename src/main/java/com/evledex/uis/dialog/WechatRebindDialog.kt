/*
 * Shows a dialog in which each of two views dismisses it and then reports to the one listener
 * passed in. The hint view reports BUTTON_NEGATIVE and the action view reports BUTTON_POSITIVE.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.evledex.R
import com.evledex.databinding.DialogWechatRebindBinding
import com.evledex.util.onClick

class WechatRebindDialog(
    context: Context,
    private val onClickListener: DialogInterface.OnClickListener,
) : BaseBindingDialog<DialogWechatRebindBinding>(context) {
    override fun getLayoutRes(): Int = R.layout.dialog_wechat_rebind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only taps outside are blocked, and back still cancels. No code here calls
        // onClickListener on a cancel.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        binding.hintView.onClick {
            dismiss()
            onClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE)
        }
        binding.actionView.onClick {
            dismiss()
            onClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE)
        }
    }
}
