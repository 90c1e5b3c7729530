/*
 * Generic two-button message dialog whose title, message and button texts come from the
 * constructor. @JvmOverloads lets Java callers leave out the optional texts. It closes with back
 * or either button, but not with a touch outside.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.evledex.R
import com.evledex.databinding.DialogCommonBinding
import com.evledex.util.onClick

class CommonDialog @JvmOverloads constructor(
    context: Context,
    private val msg: String,
    private val title: String = "",
    private val cancelText: String = "",
    private val confirmText: String = "",
    private val confirmListener: View.OnClickListener
) :
    BaseBindingDialog<DialogCommonBinding>(context) {
    override fun getLayoutRes(): Int {
        return R.layout.T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        binding.titleText.text = title
        binding.messageText.text = msg
        binding.negativeText.text = cancelText
        binding.positiveText.text = confirmText
        binding.negativeText.onClick {
            dismiss()
        }
        binding.positiveText.onClick{
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closed and receives the clicked positive view.
            dismiss()
            confirmListener.onClick(it)
        }
    }
}
