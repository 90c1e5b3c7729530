/*
 * Renders discount numbers from one sprite sheet asset. charWidth gives each character's advance,
 * and positionChar picks that character's source rectangle in the 708x144 image. Slots are 67
 * pixels wide, digits 0 to 9 in order, with the point in slot 10. Characters other than digits and
 * the point advance by zero.
 */
package com.evledex.ktl.util.share

import android.content.Context
import android.graphics.Rect
import java.io.InputStream

class DisccountNumTextSprite constructor(val context: Context)
    : TextSprite() {

    private val TEXT_PIC_WIDTH = 708
    private val TEXT_PIC_HEIGHT = 144

    private val TEXT_WIDTH = 67
    private val POINT_WIDTH = 36

    override fun bitmapInput(): InputStream {
        return context.assets.open("ic_text_num_style.png")
    }

    override fun charWidth(c: Char): Int {
        return if (c == '.') {
            POINT_WIDTH
        } else if (c.isDigit()) {
            TEXT_WIDTH
        } else {
            0
        }
    }

    override fun positionChar(char: Char): Rect? {
        val index: Int = if (char.isDigit()) {
            // Maps a digit to its slot; for example '9' gives index 9, which is pixels 603 to 670.
            char - '0'
        } else if (char == '.') {
            10
        } else {
            0
        }
        val width = TEXT_WIDTH
        val height = TEXT_PIC_HEIGHT

        val posRect = Rect()
        posRect.left = index * width
        posRect.right = posRect.left + width
        posRect.top = 0
        posRect.bottom = height
        // For '.', index 10 gives left 670 and right 737, which is clamped here to 708.
        if (posRect.right > TEXT_PIC_WIDTH) {
            posRect.right = TEXT_PIC_WIDTH
        }
        return posRect
    }
}
