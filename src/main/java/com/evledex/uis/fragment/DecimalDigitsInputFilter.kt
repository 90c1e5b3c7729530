/*
 * Caps the digits after the decimal point in an unsigned decimal field. The base DigitsKeyListener
 * drops disallowed characters first. The remaining text is then checked against the field,
 * counting decimals after a dot already there or after a dot being typed.
 */
package com.evledex.uis.fragment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * 小数点后保留x位
 */
class DecimalDigitsInputFilter @JvmOverloads constructor(private val digits: Int = 2) :
    DigitsKeyListener(false, true) {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence {
        var mStart = start
        var mEnd = end
        val filter = super.filter(source, start, end, dest, dstart, dend)
        var src: CharSequence = source
        // When the base filter rewrites the input, later checks index into its result, so the
        // range resets to cover all of it.
        if (filter != null) {
            src = filter
            mStart = 0
            mEnd = filter.length
        }
        val sourceLength = mEnd - mStart
        // Deletions and fully rejected input pass through unchanged.
        if (sourceLength == 0) {
            return src
        }
        //已有小数点时，限制小数位数不超过 digits
        val destLength = dest.length
        for (i in 0 until dstart) {
            if (dest[i] == '.') {
                // Counts dest chars after the dot, less any selection, plus the input. Example: dest "3.1", typing "5":
                // 3 - 2 + 1 = 2, accepted when digits is 2.
                return if (destLength - (dend - dstart) - (i + 1) + sourceLength <= digits) {
                    SpannableStringBuilder(src, mStart, mEnd)
                } else ""
            }
        }
        //输入内容含小数点时，检查其后的小数位数
        for (i in mStart until mEnd) {
            if (src[i] == '.') {
                // This adds the decimals after the typed dot to the field text after the replaced
                // range. Example: field "12", typing ".345" at the end with digits 2 gives 0 + 3 >
                // 2, so it is rejected.
                if (destLength - dend + (mEnd - (i + 1)) > digits) {
                    return ""
                } else break
            }
        }
        return SpannableStringBuilder(src, mStart, mEnd)
    }
}
