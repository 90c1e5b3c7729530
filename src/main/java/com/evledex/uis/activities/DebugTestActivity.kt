/*
 * Renders the decimal values 0.0 to 10.0, in steps of 0.1, as bitmaps and stacks each one in an
 * ImageView inside the layout's linear layout. textSprite runs the loop, and decodeBitmap draws
 * each value's characters onto a fixed-size canvas using glyphs from a DisccountNumTextSprite.
 */
package com.evledex.uis.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.ImageView
import com.evledex.R
import com.evledex.databinding.AcDebugTestBinding
import com.evledex.ktl.util.share.DisccountNumTextSprite
import com.evledex.ktl.util.share.TextSprite
import java.math.BigDecimal

class DebugTestActivity : BaseBindingActivity<AcDebugTestBinding>() {

    override fun getLayoutRes(): Int {

        return R.layout.j

    }

    override fun init() {

        textSprite()

    }

    fun textSprite() {

        val linearLayout = binding.linearLayout

        // Both operands are built from strings, so each step adds exactly 0.1. The loop shows 0.0,
        // 0.1 … 10.0, which is 101 rows, and ends when the amount reaches 10.1.
        var amount = BigDecimal(0.0.toString())
        val textSprite = DisccountNumTextSprite(this)

        while (amount.toDouble() <= 10.0) {

            val text = "$amount"
            val bitmap = decodeBitmap(text, textSprite)
            val imageView = ImageView(this)
            imageView.setImageBitmap(bitmap)
            linearLayout.addView(imageView)

            amount = amount.add(BigDecimal(0.1.toString()))

        }

    }

    fun decodeBitmap(txt: String, sprite: TextSprite): Bitmap {

        val bitmap = Bitmap.createBitmap(200, 144, Bitmap.Config.RGB_565)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        var charLeft = 0f
        val charTop = 0f
        // Glyphs are placed left to right, and each one moves the next by its charWidth.
        // decodeChar must not return null, and anything drawn past 200 px is cut off.
        txt.forEach { c ->
            val charBitmap = sprite.decodeChar(c)!!
            canvas.drawBitmap(charBitmap, charLeft, charTop, paint)
            charBitmap.recycle()
            charLeft += sprite.charWidth(c)
        }
        canvas.save()

        return bitmap

    }

}
