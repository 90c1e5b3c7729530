/*
 * Shows a modal notice with a source's special download tip, which the user can dismiss only with
 * the confirm button. The adapter opens it through show when a download starts on a source that is
 * neither recommended nor rechargeType 4. The message view is hidden when the tip is empty.
 * Otherwise the tip is put into download_special_tip_content and parsed as HTML.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.evledex.R
import com.evledex.databinding.DialogDownloadSpecialTipBinding
import com.evledex.tos.box.GameResourcePlatformTO
import com.evledex.util.StrUtil
import com.evledex.util.onClick

class DownloadSpecialTipDialog(context: Context, item: GameResourcePlatformTO) :
    BaseBindingDialog<DialogDownloadSpecialTipBinding>(context) {
    private val item: GameResourcePlatformTO

    init {
        this.item = item
    }

    override fun getLayoutRes(): Int = R.layout.dialog_download_special_tip

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps are both blocked, so confirmText is the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.titleText.setText(R.string.download_special_tip_title)
        if (TextUtils.isEmpty(item.downloadSpecialTip)) {
            binding.messageText.visibility = View.GONE
        } else {
            binding.messageText.visibility = View.VISIBLE
            binding.messageText.setText(
                StrUtil.fromHtml(
                    context.getString(
                        R.string.download_special_tip_content,
                        item.downloadSpecialTip
                    )
                )
            )
        }
        binding.confirmText.onClick { dismiss() }
    }

    companion object {
        @JvmStatic
        fun show(context: Context, item: GameResourcePlatformTO) {
            DownloadSpecialTipDialog(context, item).show()
        }
    }
}
