/*
 * Shows a tips dialog with HTML-formatted body text. Back presses and outside touches cannot close
 * it, so textView1 is the only way out.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.evledex.R
import com.evledex.databinding.DialogRechargeTipsBinding
import com.evledex.util.StrUtil

class RechargeTipsDialog(context: Context, private val confirmListener: View.OnClickListener) :
    BaseBindingDialog<DialogRechargeTipsBinding>(context) {
    override fun getLayoutRes() = R.layout.dialog_recharge_tips

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.textView2.text = StrUtil.fromHtml(context.resources.getString(R.string.recharge_tips_content))
        // Dismisses before calling the listener, so the listener runs while the dialog is already
        // closing.
        binding.textView1.setOnClickListener {
            dismiss()
            confirmListener.onClick(it)
        }
    }
}
