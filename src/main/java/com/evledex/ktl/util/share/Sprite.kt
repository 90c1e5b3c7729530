/*
 * Describes a glyph sheet: each char's width and region, plus a stream of the sheet image.
 */
package com.evledex.ktl.util.share

import android.graphics.Rect

import java.io.IOException
import java.io.InputStream

interface Sprite {
  fun charWidth(char: Char): Int
  fun positionChar(char: Char): Rect?
  @Throws(IOException::class)
  fun bitmapInput(): InputStream
}
