/*
 * Shares an image, or a web page with a thumbnail, to a WeChat chat through the WeChat open SDK.
 * share first checks that the WeChat app is installed, then sends one of the two message kinds.
 * The outcome arrives later as a WechatShareEvent on the main thread and is mapped to a result
 * string for the callback that share stored. Only the most recently created instance stays
 * registered with EventBus, tracked in a companion field.
 */
package com.evledex.ktl.util.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.evledex.SygApp
import com.evledex.tos.events.WechatShareEvent
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WechatSharePlatform(share: SocialShare) : AbstractSharePlatform(share) {

    /**
     * Byte budget that bmpToByteArray uses to pick the JPEG quality.
     */
    val WX_THUMB__MAX_SIZE = 32768
    val wxapi: IWXAPI

    /**
     * Set by share and called from onEvent, so a result only reaches the callback of the latest
     * share call on this instance.
     */
    var shareResult: ((String) -> Unit)? = null

    init {
        val wxAppId = "YOUR_WECHAT_APP_ID"
        wxapi = WXAPIFactory.createWXAPI(SygApp.instance.applicationContext, wxAppId, false)
        wxapi.registerApp(wxAppId)
        // Each instance subscribes to EventBus after the instance created before it is
        // unregistered.
        checkLeak()
        EventBus.getDefault().register(this)
        staticWechatShare = this
    }

    /**
     * 将bitmap压缩为JPEG字节数组
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        val output = ByteArrayOutputStream()
        //当图片大于32k时压缩图片
        val quality = if (bmp.allocationByteCount > WX_THUMB__MAX_SIZE)
            (WX_THUMB__MAX_SIZE.toDouble() / bmp.allocationByteCount * 100.0).toInt()
        else
            100
        // Quality shrinks with how far the bitmap exceeds 32768 bytes. For example, a 131072-byte
        // bitmap gives 32768/131072*100 = 25, while anything at or under the limit uses 100.
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
        // When needRecycle is true, the caller must not use bmp afterwards; its pixels are already
        // in output.
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun isPlatformAvailable(): Boolean {
        var result = false
        // Scans every installed package for the WeChat package name. The loop keeps going after a
        // match, but the result stays true.
        val infos = share.context.packageManager.getInstalledPackages(0)
        val size = infos.size
        for (i in 0..size - 1) {
            val packName = infos[i].packageName

            if (packName == "com.tencent.mm") {
                result = true
            }
        }
        return result
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(shareEvent: WechatShareEvent) {
        // success is checked before cancelled, so an event with both flags set reports RET_OK.
        if (shareEvent.success) {
            shareResult?.invoke(RET_OK)
        } else if (shareEvent.cancelled) {
            shareResult?.invoke(RET_CANCEL)
        } else {
            shareResult?.invoke(RET_FAILED)
        }
    }

    override fun share(result: (String) -> Unit) {
        shareResult = result
        //平台不可用需要提示
        if (!isPlatformAvailable()) {
            shareResult?.invoke(RET_PLATFORM_DISABLE)
            return
        }
        // When isSingleImageShare is false, a web page message is sent instead of an image.
        if (isSingleImageShare()) {
            shareImage()
        } else {
            shareUrl()
        }
    }

    fun shareImage() {
        if (share.shareImage != null || share.shareImageBmp != null) {
            // A supplied bitmap wins over the file path, which is decoded only when no bitmap is
            // set.
            val bitmap = share.shareImageBmp ?: BitmapFactory.decodeFile(share.shareImage)
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            val req = SendMessageToWX.Req()
            req.transaction = "WECHAT_TR_SHARE"
            req.message = msg
            // Both send paths use the same transaction string and the chat session scene.
            req.scene = SendMessageToWX.Req.WXSceneSession
            wxapi.sendReq(req)
        } else {
            throw IllegalArgumentException("there must be a image,bmp or file path")
        }
    }

    fun shareUrl() {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = share.shareUrl
        val msg = WXMediaMessage(webpage)
        msg.title = share.shareTitle
        msg.description = share.shareContent
        val bmp = share.shareImageBmp ?: BitmapFactory.decodeFile(share.shareImage)
        if (bmp == null) {
            throw IllegalArgumentException("image cant be null")
        }
        // The bitmap is not recycled here because it may be the caller's shareImageBmp.
        msg.thumbData = bmpToByteArray(bmp, false)
        val req = SendMessageToWX.Req()
        req.transaction = "WECHAT_TR_SHARE"
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxapi.sendReq(req)
    }

    companion object {
        /**
         * Holds the instance currently registered with EventBus so that the next instance can
         * unregister it.
         */
        private var staticWechatShare: WechatSharePlatform? = null

        /**
         * 尝试取消注册eventbus
         */
        @JvmStatic
        fun checkLeak() {
            if (staticWechatShare != null) {
                EventBus.getDefault().unregister(staticWechatShare)
                staticWechatShare = null
            }
        }
    }

}
