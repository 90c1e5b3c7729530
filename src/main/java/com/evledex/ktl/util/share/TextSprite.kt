/*
 * Cuts single-character bitmaps out of a sprite sheet. It opens one region decoder over the sheet
 * stream on first use and reuses it for every later char.
 */
package com.evledex.ktl.util.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder

abstract class TextSprite : Sprite {

    private val option = BitmapFactory.Options()

    private var decoder: BitmapRegionDecoder? = null

    fun decodeChar(c: Char): Bitmap? {
        if (decoder == null) {
            decoder = bitmapInput().use { BitmapRegionDecoder.newInstance(it, false) }
        }
        decoder ?: return null
        // A char with no rectangle in this sprite is rejected instead of decoding an arbitrary
        // region.
        val rect = positionChar(c) ?: throw IllegalArgumentException("wrong char in this sprite")
        return decoder?.decodeRegion(rect, option)
    }
}
