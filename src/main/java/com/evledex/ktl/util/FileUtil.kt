/*
 * Writes a Bitmap to a file for callers and reports any failure as false instead of throwing.
 */
package com.evledex.ktl.util

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object FileUtil {

    /**
     * 把图片压缩写入文件，写入成功返回 true
     */
    fun saveBitmapToFile(bitmap: Bitmap, file: File, format: Bitmap.CompressFormat, quality: Int): Boolean {
        return try {
            file.parentFile?.mkdirs()
            // Returns compress's own result, and use closes the stream even if compress throws.
            FileOutputStream(file).use { bitmap.compress(format, quality, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
