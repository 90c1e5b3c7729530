/*
 * Builds a shareable game poster bitmap off the main thread. create decodes a background image
 * from assets and loads the game icon through Glide, suspending until Glide calls back. It then
 * copies the background onto a fresh ARGB_8888 bitmap and paints the logo, icon, name and size
 * text, discount badge and a scannable code in that order, so later layers sit over earlier ones.
 * All positions are fixed pixel constants multiplied by dp, and every text line is centred
 * horizontally through drawTextLine.
 */
package com.evledex.ktl.util.share

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evledex.R
import com.evledex.ktl.px
import com.evledex.util.glide.RoundTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class ShareImgCreator(val context: Context) {

    /**
     * Canvas width in pixels: 280 * 3 = 840; drawDiscount and drawCode centre their shapes against
     * this value rather than against the canvas width.
     */
    private val WIDTH = 280 * 3
    private val HEIGHT = 432 * 3

    /**
     * Multiplier that turns the layout's design units into bitmap pixels, e.g. ICON_TOP_OFFSET =
     * 92 * 3 = 276.
     */
    private val dp = 3

    private val ICON_WIDTH = 60 * dp
    private val ICON_HEIGHT = 60 * dp
    private val ICON_TOP_OFFSET = 92 * dp

    /**
     * The badge is 519 x 84 px and starts at y = 591, so with WIDTH 840 its left edge is (840 -
     * 519) / 2 = 160.5.
     */
    private val DISCOUNT_TOP_OFFSET = 197f * dp
    private val DISCOUNT_WIDTH = 173 * dp
    private val DISCOUNT_HEIGHT = 28 * dp

    /**
     * Decodes as mutable RGB_565; use closes the asset stream even if decoding throws, and a null
     * decode makes create return null.
     */
    private fun createBgBitmap(context: Context): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.RGB_565
            inMutable = true
        }
        val stream = context.assets.open("bg_share_img.png")
        return stream.use { BitmapFactory.decodeStream(it, null, options) }
    }

    private fun drawCode(canvas: Canvas, url: String) {
        val textP = TextPaint().apply {
            textAlign = Paint.Align.CENTER
            textSize = 12.px.toFloat()
            color = context.resources.getColor(R.color.V)
            typeface = Typeface.DEFAULT_BOLD
            isAntiAlias = true
        }
        // This caption's baseline is y = 819, just above the code image, which starts at y = 840.
        drawTextLine(canvas, textP, "还可以扫二维码", dp * 273f)

        val zxingCodeCreater = ZXingCodeCreater()
        // The code image is 312 x 312 px; if it is null, both the image and the caption below it
        // are skipped.
        val op = zxingCodeCreater.createCodeBitmap(url, dp * 104, dp * 104) ?: return
        val top = dp * 280
        canvas.drawBitmap(op, (WIDTH - dp * 104) / 2f, top.toFloat(), null)
        op.recycle()
        textP.color = 0xFFF53F46.toInt()
        // Baseline 840 + 312 + 60 = 1212, 60 px below the code image.
        drawTextLine(canvas, textP, "寻找海量折扣游戏", (top + dp * 104 + dp * 20).toFloat())
    }

    private fun drawDiscount(canvas: Canvas, txt: String) {
        val left = (WIDTH - DISCOUNT_WIDTH) / 2f
        val top = DISCOUNT_TOP_OFFSET
        val p = Paint()
        val rx = dp * 4f
        p.apply {
            color = 0xFFFFF0F0.toInt()
            style = Paint.Style.FILL
        }
        canvas.drawRoundRect(
            left, top, left + DISCOUNT_WIDTH,
            top + DISCOUNT_HEIGHT, rx, rx, p
        )

        val textP = TextPaint().apply {
            textAlign = Paint.Align.CENTER
            textSize = 16.px.toFloat()
            color = 0xFFF53F46.toInt()
            typeface = Typeface.DEFAULT_BOLD
            isAntiAlias = true
        }
        // Baseline 591 + 84 - 24 = 651, which puts the text 24 px above the badge's bottom edge.
        val baseLine = top + DISCOUNT_HEIGHT - dp * 8
        drawTextLine(canvas, textP, "首充$txt+超多福利", baseLine)
    }

    private fun drawGameIcon(iconBp: Bitmap?, canvas: Canvas) {
        iconBp ?: return
        val p = Paint()
        canvas.drawBitmap(
            iconBp, (canvas.width / 2 - ICON_WIDTH / 2).toFloat(),
            ICON_TOP_OFFSET.toFloat(), p
        )
    }

    private fun drawGameInfo(
        canvas: Canvas, name: String,
        size: String, version: String
    ) {
        val resources: Resources = context.resources
        val textP = TextPaint().apply {
            textAlign = Paint.Align.CENTER
            textSize = 14.px.toFloat()
            color = resources.getColor(R.color.V)
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD

        }
        // With an empty size, the name's baseline drops to 276 + 180 + 84 = 540 instead of 504, so
        // the single line sits lower; the size line always sits one margin below the name.
        val margin = if (TextUtils.isEmpty(size)) dp * 28 else dp * 16
        val baseLine = ICON_TOP_OFFSET + ICON_HEIGHT + margin
        drawTextLine(
            canvas, textP, TextUtils.ellipsize(
                name, textP, 204f * 3,
                TextUtils.TruncateAt.END
            ).toString(), baseLine.toFloat()
        )

        textP.apply {
            textSize = 10.px.toFloat()
            color = resources.getColor(R.color.U)
            typeface = Typeface.DEFAULT
        }
        drawTextLine(canvas, textP, size, (baseLine + margin).toFloat())
    }

    private fun drawLogo(canvas: Canvas) {
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.RGB_565
            inMutable = true
        }
        val stream = context.assets.open("ic_share_logo.png")
        val bitmap = stream.use { BitmapFactory.decodeStream(it, null, options) } ?: return
        val p = Paint()
        canvas.drawBitmap(
            bitmap, (canvas.width / 2 - bitmap.width / 2).toFloat(),
            (dp * 19).toFloat(), p
        )
        bitmap.recycle()
    }

    /**
     * The x coordinate is half the canvas width, and CENTER alignment on the paint makes the text
     * centred on that point.
     */
    private fun drawTextLine(canvas: Canvas, textPaint: TextPaint, txt: String, y: Float) {
        canvas.drawText(txt, canvas.width / 2f, y, textPaint)
    }

    private suspend fun loadIconImg(context: Context, url: String): Bitmap? {
        // Suspends until Glide reports success or failure; resuming with null on failure lets
        // create still draw the poster without an icon.
        return suspendCancellableCoroutine { con ->
            val manager = Glide.with(context)
            // Requesting ICON_WIDTH x ICON_HEIGHT (180 x 180) makes the result match the space
            // drawGameIcon centres it in.
            val target = object : CustomTarget<Bitmap>(ICON_WIDTH, ICON_HEIGHT) {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    con.resume(null)
                }

                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    con.resume(resource)
                }
            }
            // Cancelling the coroutine clears the Glide request so that the target is released.
            con.invokeOnCancellation { manager.clear(target) }
            val options = RequestOptions().transform(RoundTransform.allCorners())
            manager.asBitmap().load(url).apply(options).into(target)
        }
    }

    interface ShareCodeCreator {
        fun createCodeBitmap(url: String, width: Int, height: Int): Bitmap?
    }

    /**
     * 创建分享图片
     */
    suspend fun create(img: ShareImg): Bitmap? =
        withContext(Dispatchers.IO) {
            // The background's size decides the output size, not WIDTH or HEIGHT.
            val bgBp = createBgBitmap(context) ?: return@withContext null
            val iconBp = loadIconImg(context, img.iconUrl)
            val shareBp = Bitmap.createBitmap(
                bgBp.width, bgBp.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(shareBp)
            canvas.drawBitmap(bgBp, 0f, 0f, null)
            // The background can be recycled at this point because its pixels have already been
            // copied onto shareBp.
            bgBp.recycle()

            drawLogo(canvas)

            // 游戏图标
            drawGameIcon(iconBp, canvas)
            // 游戏信息
            drawGameInfo(canvas, img.gameName, img.gameSize, img.gameVersion)
            // 游戏折扣信息
            drawDiscount(canvas, img.gameDiscount)
            // 二维码
            drawCode(canvas, img.gameDownloadUrlS)
            canvas.save()
            return@withContext shareBp
        }

    data class ShareImg(
        val iconUrl: String,
        val gameName: String,
        val gameSize: String, val gameVersion: String,
        val gameDiscount: String, val gameDownloadUrlS: String
    )
}
