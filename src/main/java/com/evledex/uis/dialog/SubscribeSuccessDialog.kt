/*
 * Shows a subscription-success dialog with a fixed title and HTML-formatted content, and text2
 * closes it.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle
import com.evledex.R
import com.evledex.databinding.DialogSubscribeSuccessBinding
import com.evledex.util.StrUtil

class SubscribeSuccessDialog(context: Context) :
    BaseBindingDialog<DialogSubscribeSuccessBinding>(context) {
    override fun getLayoutRes() = R.layout.dialog_subscribe_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches outside are ignored, while the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        binding.text1.setText(R.string.subscribe_success_title)
        binding.text3.text = StrUtil.fromHtml(context.getString(R.string.subscribe_success_content))

        binding.text2.setOnClickListener { v ->
            dismiss()
        }
    }
}
