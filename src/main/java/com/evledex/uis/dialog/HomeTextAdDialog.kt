/*
 * Home text ad popup that shows the ad title and an HTML body with links. Back cancels it, but
 * touching outside does not. Tapping the middle text logs a popup click with the ad's title, type,
 * jump type and app id, then closes the popup.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle

import com.evledex.R
import com.evledex.databinding.DialogAdTextBinding
import com.evledex.tos.HomeADTo
import com.evledex.util.StrUtil
import com.evledex.util.track.ActionTrackHelper

class HomeTextAdDialog(context: Context, private val homeADTo: HomeADTo) :
    BaseBindingDialog<DialogAdTextBinding>(context) {

    override fun getLayoutRes(): Int {
        return R.layout.R
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        val vb = binding

        vb.textTop.text = homeADTo.title
        // StrUtil renders the body's HTML and makes its links clickable in textBottom.
        StrUtil.setHtmlTextWithLinks(homeADTo.text, vb.textBottom)
        vb.textMiddle.setOnClickListener {
            ActionTrackHelper.trackIndexPopupClick(
                homeADTo.title,
                homeADTo.type,
                homeADTo.jumpType,
                homeADTo.appId.toInt(),
                false
            )
            // Tracking runs first, so the click is logged before the dialog closes.
            dismiss()
        }
    }
}
