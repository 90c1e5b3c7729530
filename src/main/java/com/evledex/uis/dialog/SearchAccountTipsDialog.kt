/*
 * Shows a dismissible tips dialog with caller-supplied text, an image loaded from img through
 * GlideUtil, and a textView1 that closes it. Once started, it watches its window's layout and caps
 * the height at 80% of the screen.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.evledex.R
import com.evledex.databinding.DialogSearchAccountTipsBinding
import com.evledex.util.ScreenUtil
import com.evledex.util.glide.GlideUtil
import com.evledex.util.onClick

class SearchAccountTipsDialog(context: Context, private val text: String, private val img: String) :
    BaseBindingDialog<DialogSearchAccountTipsBinding>(context) {
    override fun getLayoutRes() = R.layout.dialog_search_account_tips

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.textView2.text = text
        GlideUtil.loadImage(context, binding.imageView1, img)
        binding.textView1.onClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            // Limit the dialog height to 80% of the screen
            window.decorView.addOnLayoutChangeListener { v: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
                val height = v.height
                val maxHeight = ScreenUtil.getScreenHeight(context) * 0.8f
                if (height > maxHeight) {
                    window.setLayout(getWidth(), maxHeight.toInt())
                }
            }
        }
    }
}
