/*
 * Dialog that renders a share image from ZoneDetailTO data and shareUrl, shows it as a preview and
 * lets the user save it, share it to QQ or WeChat, or copy the link. initView starts
 * createShareImg in a main-thread coroutine scope. That coroutine produces shareBitmap and then a
 * cached JPEG at shareImagePath. storeBitmap needs shareBitmap and share needs shareImagePath, so
 * both do nothing useful until that coroutine has finished. The scope is cancelled when the dialog
 * leaves the window.
 */
package com.evledex.uis.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.ViewGroup
import com.evledex.R
import com.evledex.ktl.hide
import com.evledex.ktl.toast
import com.evledex.ktl.util.FileUtil
import com.evledex.ktl.util.share.AbstractSharePlatform
import com.evledex.ktl.util.share.ShareImgCreator
import com.evledex.ktl.util.share.SocialShare
import com.evledex.ktl.util.share.WechatSharePlatform
import com.evledex.databinding.DialogShareBinding
import com.evledex.tos.box.ZoneDetailTO
import com.evledex.uis.dialog.BaseBindingDialog
import com.evledex.util.UiUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareDialog(context: Context, private val gameTO: ZoneDetailTO, private val shareUrl: String) :
    BaseBindingDialog<DialogShareBinding>(context, R.style.f) {
    /**
     * MainScope runs launched work on the main thread, so results can be written to the binding
     * views directly.
     */
    private val scope = MainScope()
    private var shareBitmap: Bitmap? = null
    private var shareImagePath: String? = null
    override fun getLayoutRes(): Int = R.layout.x0
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        setCanceledOnTouchOutside(true)
        binding.text5.setOnClickListener { dismiss() }
        binding.image4.setOnClickListener { storeBitmap() }
        binding.image2.setOnClickListener { share(AbstractSharePlatform.SHARE_QQ) }
        binding.image5.setOnClickListener { share(AbstractSharePlatform.SHARE_WECHAT) }
        binding.image1.setOnClickListener { //复制链接
            UiUtil.copyToClipboard(shareUrl)
            context.toast("分享链接已复制到剪切板")
            dismiss()
        }
        createShareImg()
    }

    private fun createShareImg() {
        scope.launch {
            val shareImgCreator = ShareImgCreator(context)
            // A non-positive minApkFileSize gives an empty size text. Otherwise the byte count is
            // formatted for display.
            val fileSize = if (gameTO.minApkFileSize <= 0) "" else "" + Formatter.formatFileSize(context, gameTO.minApkFileSize)
            val discount = UiUtil.formatDiscount(gameTO.brightMinDiscount)
            val shareImg = ShareImgCreator.ShareImg(gameTO.icon, gameTO.zoneName, fileSize, "", discount, shareUrl)
            shareBitmap = shareImgCreator.create(shareImg)
            // Caching runs on Dispatchers.IO inside storeBitmapToCache. The path stays null if no
            // bitmap was made or the save failed.
            shareImagePath = storeBitmapToCache()
            // The progress bar is hidden even when no bitmap was produced, and the preview is then
            // left empty.
            binding.progressBar.hide()
            shareBitmap?.let {
                binding.image3.setImageBitmap(shareBitmap)
            }
        }
    }

    private suspend fun storeBitmapToCache():String? = withContext(Dispatchers.IO) {
        val bitmap = shareBitmap ?: return@withContext null
        // A fixed file name means each new image overwrites the previous cached one.
        val destFile = File(context.externalCacheDir, "game_share.jpg")
        // JPEG at quality 50. The absolute path is returned only when FileUtil reports success.
        if (FileUtil.saveBitmapToFile(bitmap, destFile, Bitmap.CompressFormat.JPEG, 50)) {
            destFile.absolutePath
        }else {
            null
        }
    }

    private fun storeFailed() {
        context.toast("")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops image generation that is still pending when the dialog is dismissed
        // early.
        scope.cancel()
        WechatSharePlatform.checkLeak()
    }

    fun share(platform: Int) {
        // A null path means generation has not finished or caching failed.
        if (shareImagePath == null) {
            storeFailed()
            return
        }
        SocialShare.Builder(context)
            .image(shareImagePath!!)
            .build(platform, AbstractSharePlatform.SHARE_TYPE_SIGLE_IMAGE)
            .share { ret: String ->
                if (ret == AbstractSharePlatform.RET_FAILED) {
                    context.toast("")
                }else if (ret == AbstractSharePlatform.RET_OK) {
                    context.toast("")
                    dismiss()
                }else if (ret == AbstractSharePlatform.RET_CANCEL) {
                    context.toast("")
                }else if (ret == AbstractSharePlatform.RET_PLATFORM_DISABLE) {
                    // The disabled-platform message depends on whether the target was QQ.
                    context.toast(if(platform == AbstractSharePlatform.SHARE_QQ) "" else "")
                }
            }
    }

    @SuppressLint("Range")
    fun storeBitmap() {
        if (shareBitmap == null) return
        // insertImage returns the new image's content URI as a string, or null on failure.
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, shareBitmap, "syg_share.jpg", "示例游戏分享")
        if (path == null) {
            storeFailed()
            return
        }
        var filePath: String? = null
        // The DATA column resolves the content URI to a file path. If several rows come back, the
        // last one wins.
        val cursor = MediaStore.Images.Media.query(context.contentResolver, Uri.parse(path), arrayOf(MediaStore.Images.Media.DATA))
        cursor?.let {
            while (it.moveToNext()) {
                filePath = it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))
            }
        }
        if (filePath == null) {
            storeFailed()
            return
        }
        // Removing the external storage root from the path shortens what the toast shows.
        val sdCardPrefix = Environment.getExternalStorageDirectory().absolutePath
        val relatedPath = filePath?.replace(sdCardPrefix, "")
        context.toast("图片已保存至$relatedPath", 1)
        // Disabling the save button prevents repeated inserts of the same image into the gallery.
        binding.image4.isEnabled = false
    }
}
