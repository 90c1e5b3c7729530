/*
 * Shows a non-cancellable loading dialog with a message and a spinning icon near the bottom of the
 * screen. initView fills in the text and starts an endless rotation, which is cleared when the
 * dialog is dismissed. onCreate positions the window and blocks both back-press and outside-touch
 * dismissal.
 */
package com.evledex.uis.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.evledex.R
import com.evledex.databinding.DialogDimBinding
import com.evledex.uis.dialog.BaseBindingDialog
import com.evledex.util.ScreenUtil

class MyLoadingDialog(context: Context, private val msg: String) :
    BaseBindingDialog<DialogDimBinding>(context, R.style.LoadingDialog) {
    override fun getLayoutRes(): Int {
        return R.layout.dialog_dim
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_loading_msg).text = msg
        val ivLoadingCircle = findViewById<ImageView>(R.id.iv_loading_circle)

        // The pivot sits at half the view's own width and height, so the icon spins about its
        // centre, one turn every 500 ms.
        val animation: Animation =
            RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 500
        animation.repeatMode = Animation.RESTART
        animation.repeatCount = Animation.INFINITE
        ivLoadingCircle.startAnimation(animation)
        setOnDismissListener { ivLoadingCircle.clearAnimation() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window!!
        val layoutParams = window.attributes
        window.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
        // With bottom gravity, y is an offset up from the bottom edge, here 160 dp converted to
        // pixels.
        layoutParams.y = ScreenUtil.dp2px(160f)
        window.attributes = layoutParams
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
