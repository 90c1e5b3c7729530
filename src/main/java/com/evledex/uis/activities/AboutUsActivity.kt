package com.evledex.uis.activities

import android.view.View

import com.evledex.R
import com.evledex.databinding.AcAboutUsBinding
import com.evledex.uis.dialog.AboutWechatAccountDialog
import com.evledex.util.OsUtil
import com.evledex.util.UiUtil
import com.evledex.util.UpdateUtil
import com.evledex.util.UserProtocolClickSpan
import com.evledex.util.onClick

/**
 * 关于我们界面
 */
class AboutUsActivity : BaseBindingActivity<AcAboutUsBinding>() {

    override fun getLayoutRes(): Int {
        return R.layout.a
    }

    override fun init() {
        setTitle(getString(R.string.a))
        // The version name is prefixed with V, so 1.2.0 shows as V1.2.0.
        binding.versionText.text = String.format("V%s", OsUtil.getVersionName(this))
        //更新
        binding.aboutItemOne.onClick {
            checkUpdate()
        }
        //用户协议
        binding.aboutItemTwo.onClick {
            toWeb(false, it)
        }
        //隐私政策
        binding.aboutItemThree.onClick {
            toWeb(true, it)
        }
        //logo图片
        binding.logoImage.setOnLongClickListener {
            UiUtil.showToast("05251548")
            // Returning false leaves the long press unconsumed.
            false
        }

        //公众号
        binding.copyrightText.onClick {
            UiUtil.copyToClipboard("JKSY-VIP")
            AboutWechatAccountDialog(this).show()
        }
    }


    private fun checkUpdate() {
        UpdateUtil(this).checkUpdate { UiUtil.showToast("已经是最新版啦") }
    }

    private fun toWeb(isPrivacyPolicy: Boolean, view: View) {
        // Both policy rows reuse the same span's click handling, and the flag picks which page
        // opens.
        UserProtocolClickSpan(isPrivacyPolicy).onClick(view)
    }

}
