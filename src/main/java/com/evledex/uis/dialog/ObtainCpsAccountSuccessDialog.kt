/*
 * Shows the name and password of a newly obtained CPS account, plus texts built from string
 * resources and cpsName. The user then picks one of two actions: textView5 passes true to
 * useAccountOnClick and imageView3 passes false. Both back and outside taps are disabled, so
 * within this code those two views are how it closes.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle

import com.evledex.R
import com.evledex.databinding.DialogObtainCpsAccountSuccessBinding
import com.evledex.tos.box.CpsAccountTO
import com.evledex.util.StrUtil
import com.evledex.util.onClick

class ObtainCpsAccountSuccessDialog(
    context: Context,
    private val cpsName: String,
    private val account: CpsAccountTO,
    private val useAccountOnClick: (use: Boolean) -> Unit
) : BaseBindingDialog<DialogObtainCpsAccountSuccessBinding>(context) {

    override fun getLayoutRes(): Int {
        return R.layout.m0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.apply {
            // Account name and password are inserted into formatted string resources.
            textView1.text = context.getString(R.string.m2, account.accountName)
            textView4.text = context.getString(R.string.n2, account.password)
            // fromHtml renders the markup held in these resource strings.
            topLeftDrawableTextView.text = StrUtil.fromHtml(context.getString(R.string.o2))
            textView3.text =
                StrUtil.fromHtml(context.getString(R.string.q2, cpsName))
            textView5.onClick {
                dismiss()
                // The dialog is dismissed before the callback, in both branches.
                useAccountOnClick(true)
            }
            imageView3.onClick {
                dismiss()
                useAccountOnClick(false)
            }
        }
    }
}
