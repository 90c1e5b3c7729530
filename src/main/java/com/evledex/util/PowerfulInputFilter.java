/*
 * Filters text input by dropping characters its mode does not allow and trimming the rest to a
 * width budget, where characters from U+4E00 to U+9FA5 count 2 and all others 1. Instances come
 * only from the factory methods, which fix the mode and maxLength. An optional listener is told
 * the reason code for each rejection.
 */
package com.evledex.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public class PowerfulInputFilter implements InputFilter {

    public static final int MODE_PHONE = 1;
    public static final int MODE_CODE = 2;
    public static final int MODE_CHINESE = 3;
    public static final int MODE_USERNAME = 4;
    public static final int MODE_PRINTABLE = 5;
    public static final int MODE_NO_SPACE = 6;
    public final int mode;
    @Nullable
    public PowerfulInputFilter.OnInputRejectListener listener;
    /**
     * A budget in width units, not characters: with maxLength 10, five Chinese characters or ten
     * ASCII characters fit.
     */
    public final int maxLength;

    private PowerfulInputFilter(@IntRange(from = MODE_PHONE, to = MODE_NO_SPACE) int mode,
                                int maxLength) {
        this.mode = mode;
        this.maxLength = maxLength;
    }

    public static PowerfulInputFilter createUsernameFilter(int maxLength) {
        return new PowerfulInputFilter(MODE_USERNAME, maxLength);
    }

    public static boolean isUsernameChar(char ch) {
        return isLetter(ch) || isDigit(ch)
                //特殊字符
                || ch == '@' || ch == '_' || ch == '.';
    }

    public static boolean isChineseChar(char ch) {
        // The CJK ideograph range up to U+9FA5; fullwidth punctuation and other scripts count as
        // not Chinese.
        return ch >= 0x4e00 && ch <= 0x9fa5;
    }

    public static boolean isLetter(char ch) {
        return isLowercase(ch) || isUppercase(ch);
    }

    public static boolean isLowercase(char ch) {
        return ch >= 'a' && ch <= 'z';
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isPrintable(char ch) {
        // Printable ASCII from '!' to '~' except the backslash between '[' and ']'; space is
        // excluded too.
        return ch >= '!' && ch <= '[' || ch >= ']' && ch <= '~';
    }


    public static boolean isUppercase(char ch) {
        return ch >= 'A' && ch <= 'Z';
    }

    public static PowerfulInputFilter createChineseFilter(int maxLength) {
        return new PowerfulInputFilter(MODE_CHINESE, maxLength);
    }

    public static PowerfulInputFilter createTextFilter() {
        // Rejects only the ASCII space, with a budget of 5000 width units.
        return new PowerfulInputFilter(MODE_NO_SPACE, 5000);
    }

    public static PowerfulInputFilter createPrintableFilter(int maxLength) {
        return new PowerfulInputFilter(MODE_PRINTABLE, maxLength);
    }

    public static PowerfulInputFilter createPhoneFilter() {
        // Phone input allows 11 digits and code input 6, since digits are one unit wide each.
        return new PowerfulInputFilter(MODE_PHONE, 11);
    }

    public static PowerfulInputFilter createCodeFilter() {
        return new PowerfulInputFilter(MODE_CODE, 6);
    }

    public final boolean acceptsChar(char source) {
        boolean valid;
        switch (mode) {
            case MODE_PHONE:
            case MODE_CODE:
                valid = isDigit(source);
                break;
            case MODE_CHINESE:
                valid = isChineseOrLetterOrDigit(source);
                break;
            case MODE_USERNAME:
                valid = isUsernameChar(source);
                break;
            case MODE_PRINTABLE:
                valid = isPrintable(source);
                break;
            case MODE_NO_SPACE:
                // Only the ASCII space 0x20 is refused; tabs, newlines and other space characters
                // pass.
                valid = source != 0x20;
                break;
            // Every factory passes one of the listed modes, so this branch, which rejects
            // everything, is reached only with an unlisted mode.
            default:
                valid = false;
        }
        return valid;
    }


    public final int measureWidth(final String s) {
        if (TextUtils.isEmpty(s)) return 0;
        int width = 0;
        final char[] chars = s.toCharArray();
        for (char ch : chars) {
            width += isChineseChar(ch) ? 2 : 1;
        }
        return width;
    }

    public final int measureRange(final String s, int from, int to) {
        // from and to follow substring rules, so they must lie within s.
        return measureWidth(s.substring(from, to));
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd,
                               Spanned destBefore, int destStart, int destEnd) {
        // Returning null keeps the incoming text unchanged under the InputFilter contract;
        // deletions arrive with an empty source and are never blocked.
        if (TextUtils.isEmpty(source)) return null;
        // Width left once the selected part of dest is replaced: maxLength 11 and dest "1381234"
        // with nothing selected give 11 - (7 - 0) = 4.
        int destLeftChars = maxLength
                - (measureWidth(destBefore.toString())
                // dest中是否有选中的字符，如果有需要减去，因为已有的字符可能会被替换，产生影响
                - measureRange(destBefore.toString(), destStart, destEnd));
        if (destLeftChars <= 0) {
            if (listener != null) listener.onInputRejected(OnInputRejectListener.REASON_MAX_LENGTH);
            return "";
        }
        // Measures the whole incoming range, including characters later rejected; when it fits,
        // valid characters are copied with no budgeting.
        final boolean isSourceOverflow = measureRange(source.toString(), sourceStart, sourceEnd) > destLeftChars;
        StringBuilder builder = new StringBuilder();
        for (int i = sourceStart; i < sourceEnd; i++) {
            final char ch = source.charAt(i);
            if (!acceptsChar(ch)) {
                if (listener != null) listener.onInputRejected(OnInputRejectListener.REASON_INVALID_CHAR);
                continue;
            }
            if (!isSourceOverflow) {
                builder.append(ch);
                continue;
            }
            // With 4 units left and "123456" pasted, the count goes 3, 2, 1, 0, so "1234" is kept
            // and the loop stops with a max-length report; a Chinese character with 1 unit left
            // drives it to -1 and is dropped.
            destLeftChars -= isChineseChar(ch) ? 2 : 1;
            if (destLeftChars >= 0) builder.append(ch);
            if (destLeftChars <= 0) {
                if (listener != null) listener.onInputRejected(OnInputRejectListener.REASON_MAX_LENGTH);
                break;
            }
        }
        // If nothing was removed the original source stands by returning null; otherwise the
        // filtered plain string replaces it.
        if (TextUtils.equals(builder, source)) {
            return null;
        } else {
            return builder.toString();
        }
    }

    public final boolean isChineseOrLetterOrDigit(char source) {

        return isChineseChar(source) || isLetter(source) || isDigit(source);
    }

    public void setListener(@Nullable OnInputRejectListener listener) {
        this.listener = listener;
    }

    public interface OnInputRejectListener {

        int REASON_MAX_LENGTH = 0;
        int REASON_INVALID_CHAR = 1;

        void onInputRejected(int reason);
    }
}
