/*
 * Renders a string as a black-and-white QR code bitmap of the requested size for the share image
 * creator. The text is encoded as UTF-8 with no margin, and each matrix module becomes one black
 * or white pixel. Null is returned for empty text, a negative size or an encoding failure.
 */
package com.evledex.ktl.util.share

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.CharacterSetECI
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.WriterException

class ZXingCodeCreater : ShareImgCreator.ShareCodeCreator {
  override fun createCodeBitmap(url: String, width: Int, height: Int): Bitmap? {
    if (url.isEmpty()) return null
    if (width < 0 || height < 0) return null
    try {
      val hints = mutableMapOf<EncodeHintType, Any>()
      hints.put(EncodeHintType.CHARACTER_SET, CharacterSetECI.UTF8.name)
      hints.put(EncodeHintType.MARGIN, 0)
      val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints)
      val colors = IntArray(width * height)
      for (y in 0..height - 1) {
        for (x in 0..width - 1) {
          if (matrix.get(x, y)) {
            // Pixels are stored row by row: with width 3, the point x=1, y=1 lands at index 1*3+1
            // = 4.
            colors[y * width + x] = Color.BLACK
          } else {
            colors[y * width + x] = Color.WHITE
          }
        }
      }
      // RGB_565 has no alpha channel, which is enough for two opaque colours.
      val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
      bitmap.setPixels(colors, 0, width, 0, 0, width, height)
      return bitmap
    } catch (e: WriterException) {
      e.printStackTrace()
    }
    return null
  }
}
