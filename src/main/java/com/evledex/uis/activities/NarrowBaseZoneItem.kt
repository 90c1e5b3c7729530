/*
 * Narrow variant of BaseZoneItem that supplies its own layout, smaller outlined tag spans and a
 * tag width budget derived from the screen width.
 */
package com.evledex.uis.activities

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.evledex.R
import com.evledex.uis.widget.BaseZoneItem
import com.evledex.uis.widget.TextBackgroundSpan
import com.evledex.util.ScreenUtil

class NarrowBaseZoneItem(context: Context, attrs: AttributeSet?) : BaseZoneItem(context, attrs) {
    override fun getLayoutRes(): Int {
        return R.layout.f1
    }

    /**
     * Outlined tag: 9sp text, 2dp vertical padding, 4dp horizontal padding, extra width and corner
     * radius, and a stroke of half the 2dp unit in integer pixels; at density 3, h_p is 6px,
     * giving 12px padding and a 3px stroke.
     */
    override fun commonCreateSpan(context: Context?, text: String?, bgColor: Int, textColor: Int): TextBackgroundSpan? {
        val h_p = ScreenUtil.dp2px(2f)
        val extra_width = h_p * 2
        val text_size = ScreenUtil.sp2px(9f)
        val span = TextBackgroundSpan(context, text, bgColor).apply {
            this.extraWidth = extra_width
            setTextColor(textColor)
            setTextSize(text_size.toFloat())
            this.cornerRadius = extra_width.toFloat()
            setStyle(Paint.Style.STROKE)
            setStrokeWidth(h_p / 2)
            setPadding(extra_width, h_p, extra_width, h_p)
        }
        return span
    }

    /**
     * Width left for tags equals the screen width minus 72dp logo, two 12dp margins, 56dp image,
     * 8dp gap and 70dp spec tag, so about 230dp in total; a 360dp-wide screen leaves about 130dp.
     */
    override fun calcSpecTagAvailableWidth(): Int {
        val logo_width = ScreenUtil.dp2px(72f)
        val margin_left = ScreenUtil.dp2px(12f)
        val item_view_width = ScreenUtil.getScreenWidth(context)

        val picker_image_width = ScreenUtil.dp2px(56f)
        val margin_2_ele_width = ScreenUtil.dp2px(8f)
        val spec_tag_width = ScreenUtil.dp2px(70f)

        return item_view_width - logo_width - margin_left * 2 - picker_image_width -
                margin_2_ele_width - spec_tag_width
    }
}
