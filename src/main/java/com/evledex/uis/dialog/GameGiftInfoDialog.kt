/*
 * Shows one already-claimed gift in a dialog that a tap outside cannot close, though Back can: its
 * title, its issuer name or a fixed fallback label, HTML-formatted tip text, its code and its
 * validity range. The close icon dismisses the dialog, and the copy button puts the gift code on
 * the clipboard and shows a toast.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.evledex.R
import com.evledex.databinding.DialogGiftInfoBinding
import com.evledex.tos.box.ZoneDetailGiftTO
import com.evledex.util.StrUtil
import com.evledex.util.TimeUtil
import com.evledex.util.UiUtil

class GameGiftInfoDialog(context: Context, private val gift: ZoneDetailGiftTO) :
    BaseBindingDialog<DialogGiftInfoBinding>(context) {
    override fun getLayoutRes(): Int {
        return R.layout.dialog_gift_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        binding.textView7.text = gift.title
        // TextUtils.isEmpty is true for both null and "", so either case shows the fixed fallback
        // label.
        binding.textView3.text =
            if (TextUtils.isEmpty(gift.cpName)) "通用" else gift.cpName
        binding.textView6.text =
            StrUtil.fromHtml(context.getString(R.string.gift_info_tips))
        binding.textView4.text = gift.giftCode
        // Both timestamps use the same yyyy-MM-dd pattern and are joined by " - " after a fixed
        // prefix.
        val dateString = ("有效期：" + TimeUtil.formatTime(gift.startTime, "yyyy-MM-dd")
                + " - " + TimeUtil.formatTime(gift.endTime, "yyyy-MM-dd"))
        binding.textView5.text = dateString
        binding.imageView.setOnClickListener { view: View? -> dismiss() }
        binding.textView2.setOnClickListener { view: View? ->
            UiUtil.copyToClipboard(
                gift.giftCode
            )
            UiUtil.showToast("礼包码已复制")
        }
    }
}
