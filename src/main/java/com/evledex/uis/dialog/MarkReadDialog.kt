/*
 * Confirmation dialog showing msg. textView1 only closes it, while textView3 closes it and then
 * passes the clicked view to confirmListener. Back cancels it, but outside taps do not.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.evledex.R
import com.evledex.databinding.DialogMarkReadBinding
import com.evledex.util.onClick

class MarkReadDialog(
    context: Context,
    private val msg: String,
    private val confirmListener: View.OnClickListener
) : BaseBindingDialog<DialogMarkReadBinding>(context) {

    override fun getLayoutRes(): Int {
        return R.layout.i0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        val vb = binding

        vb.textView2.text = msg

        vb.textView1.onClick {
            dismiss()
        }

        vb.textView3.onClick {
            // Dismiss comes first, so the listener runs after the dialog has closed.
            dismiss()
            confirmListener.onClick(it)
        }
    }

}
