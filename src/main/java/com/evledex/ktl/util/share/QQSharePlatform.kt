/*
 * Shares content through the QQ app using the Tencent SDK. share first checks that the QQ package
 * is installed. It then sends either the image-only request or the title, summary and link
 * request, chosen by the SocialShare's shareType. Both requests report back through the callback
 * as one of the base class's result strings. The Tencent instance is created once per platform
 * object in init, and delevierResult passes activity results on to the SDK.
 */
package com.evledex.ktl.util.share

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import com.evledex.R
import com.evledex.util.ActivityLife
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class QQSharePlatform(share: SocialShare) : AbstractSharePlatform(share) {

    companion object {
        @JvmStatic
        fun delevierResult(requestCode: Int, resultCode: Int, data: Intent?) {
            Tencent.onActivityResultData(requestCode, resultCode, data, object : IUiListener {
                override fun onWarning(warningCode: Int) {
                }

                override fun onComplete(response: Any?) {
                }

                override fun onError(error: UiError?) {
                }

                override fun onCancel() {
                }

            })
        }
    }

    val tencent: Tencent

    init {
        // The third argument is a FileProvider authority derived from the package name, e.g.
        // com.evledex gives com.evledex.apk.provider.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", share.context,
                "${share.context.packageName}.apk.provider")
    }

    /**
     * Walks every installed package and returns true on the first whose name matches the QQ
     * package; an empty list gives false.
     */
    override fun isPlatformAvailable(): Boolean {
        val appPackageInfos: List<PackageInfo> =
                share.context.packageManager.getInstalledPackages(0)
        var i = 0
        val size = appPackageInfos.size
        while (i < size) {
            val packageInfo = appPackageInfos[i]
            val pkgName = packageInfo.packageName
            if ("com.tencent.mobileqq" == pkgName) {
                return true
            }
            ++i
        }
        return false
    }


    override fun share(result: (String) -> Unit) {
        // A missing QQ app is reported as DISABLE without calling the SDK.
        if (!isPlatformAvailable()) {
            result.invoke(RET_PLATFORM_DISABLE)
            return
        }
        if (isSingleImageShare()) {
            shareImage(result)
        } else {
            shareImageAndText(result)
        }
    }

    fun shareImage(result: (String) -> Unit) {

        // When neither image field is set, this throws instead of reporting FAILED through the
        // callback.
        if (share.shareImage == null && share.shareImageBmp == null) {
            throw IllegalArgumentException("there must be a image,bmp or file path")
        }

        val params = Bundle()
        params.putString("imageLocalUrl", share.shareImage)
        params.putString("appName", share.context.resources.getString(R.string.app_name))
        params.putInt("req_type", 5)

        // Starts the share from the current foreground activity. Cancel, complete and error become
        // CANCEL, OK and FAILED, while warnings invoke no result.
        tencent.shareToQQ(ActivityLife.foregroundActivity, params, object : IUiListener {

            override fun onCancel() {
                result.invoke(RET_CANCEL)
            }

            override fun onComplete(response: Any?) {
                result.invoke(RET_OK)
            }

            override fun onError(error: UiError?) {
                result.invoke(RET_FAILED)
            }

            override fun onWarning(warningCode: Int) {
            }


        })
    }

    fun shareImageAndText(result: (String) -> Unit) {
        val params = Bundle()
        // This path has no precondition check, so title, summary, image URL and target URL go into
        // the bundle as they are, nulls included.
        params.putInt("req_type", 1)
        params.putString("title", share.shareTitle)
        params.putString("summary", share.shareContent)
        params.putString("imageUrl", share.shareImage)
        params.putString("appName", share.context.resources.getString(R.string.app_name))
        params.putString("targetUrl", share.shareUrl)

        // Maps the listener callbacks to results the same way as shareImage.
        tencent.shareToQQ(ActivityLife.foregroundActivity, params, object : IUiListener {
            override fun onCancel() {
                result.invoke(RET_CANCEL)
            }

            override fun onComplete(response: Any?) {
                result.invoke(RET_OK)
            }

            override fun onError(error: UiError?) {
                result.invoke(RET_FAILED)
            }

            override fun onWarning(warningCode: Int) {
            }

        })
    }

}
