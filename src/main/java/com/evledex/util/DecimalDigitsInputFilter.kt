/*
 * Limits edits to digits and one decimal point, and rejects any edit that would leave more than
 * digits decimal places. The parent filter strips other characters first.
 */
package com.evledex.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * DecimalDigitsInputFilter
 *
 * 最多允许输入 [digits] 位小数
 */
class DecimalDigitsInputFilter(private val digits: Int = 2) : DigitsKeyListener(false, true) {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned,
        dstart: Int, dend: Int
    ): CharSequence {
        // Returns null when the source is accepted unchanged, otherwise the filtered text, which
        // then replaces the source range.
        val src = super.filter(source, start, end, dest, dstart, dend)
        var sourceText = source

        var sourceStart = start
        var sourceEnd = end
        if (src != null) {
            sourceText = src
            sourceStart = 0
            sourceEnd = src.length
        }

        val inputLen = sourceEnd - sourceStart
        if (inputLen == 0) {
            return sourceText
        }

        val destLen = dest.length

        // 光标前已有小数点：检查插入后的小数位数
        for (i in 0 until dstart) {
            if (dest[i] == '.') {
                // With dest 12.3 and the cursor at the end, typing 4 gives 4-3+1=2 and is kept,
                // while a further 5 gives 3 and returns empty.
                val beforeLen = destLen - (i + 1) + inputLen - (dend - dstart)
                return if (beforeLen <= digits) SpannableStringBuilder(sourceText, sourceStart, sourceEnd) else ""
            }
        }

        // 输入内容含小数点：检查其后的小数位数
        for (i in sourceStart until sourceEnd) {
            if (sourceText[i] == '.') {
                // Pasting .456 after 1 gives 3+0=3, so the edit is rejected.
                val afterLen = sourceEnd - (i + 1) + (destLen - dend)
                if (afterLen > digits) {
                    return ""
                }
                break
            }
        }

        return SpannableStringBuilder(sourceText, sourceStart, sourceEnd)
    }

}
