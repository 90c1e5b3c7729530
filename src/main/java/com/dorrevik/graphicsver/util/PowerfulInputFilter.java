/*
 * Limits EditText input to one character set per type and to a weighted length cap. The static
 * factories fix type and maxLength. filter, which Android calls on each edit, drops characters
 * that isAllowed rejects. When the space left is too small, it keeps characters only until that
 * space is used up. Characters in U+4E00 to U+9FA5 weigh 2 and all others weigh 1.
 */
package com.dorrevik.graphicsver.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.IntRange;

/**
 * 为EditText定制的输入过滤器，输出允许包含中英文混合字符串。
 * 通过设置长度获取字符串长短时，英文字符、标点、数字占1个长度，中文汉字占2个长度。
 * 该过滤器用来判别输入的各国文字，中文占2个字符长度，其他字符长度都为1
 */
public class PowerfulInputFilter implements InputFilter {

    /**
     * 11位数字
     */
    public static final int TYPE_DIGITS_11 = 1;

    /**
     * 6位数字
     */
    public static final int TYPE_DIGITS_6 = 2;

    /**
     * 包含汉字、字母、数字
     */
    public static final int TYPE_CHINESE = 3;

    /**
     * Allows letters, digits and the characters @, _ and . as checked by isAccountChar.
     */
    public static final int TYPE_ACCOUNT = 4;

    /**
     * 可打印的ASCII字符（不含空格和反斜杠）
     */
    public static final int TYPE_PRINTABLE = 5;

    /**
     * 没有空格
     */
    public static final int TYPE_NO_SPACE = 6;

    /**
     * type chooses the rule in isAllowed, and maxLength is the weighted cap that filter enforces.
     */
    public final int type;
    public final int maxLength;

    /**
     * Private, so instances come only from the factories. Any type outside 1 to 6 falls to the
     * default branch of isAllowed, which then rejects every character.
     */
    private PowerfulInputFilter(@IntRange(from = TYPE_DIGITS_11, to = TYPE_NO_SPACE) int type, int maxLength) {
        this.type = type;
        this.maxLength = maxLength;
    }

    public static boolean isChinese(char curChar) {
        return (curChar >= '\u4e00') && (curChar <= '\u9fa5');
    }

    public static boolean isUpperLetter(char curChar) {
        return (curChar >= 'A') && (curChar <= 'Z');
    }

    public static boolean isLowerLetter(char curChar) {
        return (curChar >= 'a') && (curChar <= 'z');
    }

    public static boolean isPrintable(char curChar) {
        // The range is split at '[' and ']' because those two characters sit on either side of the
        // backslash.
        return (curChar >= '!' && curChar <= '[') || (curChar >= ']' && curChar <= '~');
    }

    public static boolean isDigit(char curChar) {
        return (curChar >= '0') && (curChar <= '9');
    }

    public static boolean isLetter(char curChar) {
        return isLowerLetter(curChar) || isUpperLetter(curChar);
    }

    public static boolean isAccountChar(char curChar) {
        return isLetter(curChar) || isDigit(curChar)
                || curChar == '@' || curChar == '_' || curChar == '.';
    }

    public static PowerfulInputFilter createAccountFilter(int maxLength) {
        return new PowerfulInputFilter(TYPE_ACCOUNT, maxLength);
    }

    /**
     * 创建一个接受中文字符的过滤器
     *
     * @param maxLength 最大长度
     * @return 过滤器
     */
    public static PowerfulInputFilter createChineseFilter(int maxLength) {
        return new PowerfulInputFilter(TYPE_CHINESE, maxLength);
    }

    /**
     * 创建一个不接受空格字符的过滤器
     *
     * @return 过滤器
     */
    public static PowerfulInputFilter createNoSpaceFilter() {
        // Uses 5000 as the weighted cap because this filter is meant to strip spaces, not to limit
        // length.
        return new PowerfulInputFilter(TYPE_NO_SPACE, 5000);
    }

    /**
     * 创建一个接受可打印字符的过滤器
     *
     * @param maxLength 最大长度
     * @return 过滤器
     */
    public static PowerfulInputFilter createPrintableFilter(int maxLength) {
        return new PowerfulInputFilter(TYPE_PRINTABLE, maxLength);
    }

    /**
     * 创建一个接受11个数字的过滤器
     *
     * @return 过滤器
     */
    public static PowerfulInputFilter createDigits11Filter() {
        return new PowerfulInputFilter(TYPE_DIGITS_11, 11);
    }

    /**
     * 创建一个接受6个数字的过滤器
     *
     * @return 过滤器
     */
    public static PowerfulInputFilter createDigits6Filter() {
        return new PowerfulInputFilter(TYPE_DIGITS_6, 6);
    }

    public final boolean isWordChar(char curChar) {
        return isChinese(curChar) || isLetter(curChar) || isDigit(curChar);
    }

    /**
     * 判断字符是否被允许输入
     *
     * @param c 字符
     * @return true允许输入
     */
    public final boolean isAllowed(char c) {
        switch (type) {
            case TYPE_DIGITS_11:
            case TYPE_DIGITS_6:
                return isDigit(c);
            case TYPE_CHINESE:
                return isWordChar(c);
            case TYPE_ACCOUNT:
                return isAccountChar(c);
            case TYPE_PRINTABLE:
                return isPrintable(c);
            case TYPE_NO_SPACE:
                // Only the ASCII space is rejected; tabs, newlines and other whitespace pass.
                return c != ' ';

            default:
        }
        return false;
    }

    /**
     * 计算文本长度。中文按照2个字符长度计算，其他字符为1个字符长度。
     *
     * @param str 文本
     * @return 长度
     */
    public final int countWeightedLength(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int count = 0;
        char[] chars = str.toCharArray();
        // Each UTF-16 char is weighed on its own, so a supplementary character counts as 2: two
        // surrogates, neither of them in the weight-2 range.
        for (char c : chars) {
            if (isChinese(c)) {
                count += 2;
            } else {
                count += 1;
            }
        }
        return count;
    }

    @Override
    public CharSequence filter(
            CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String strDest = dest.toString();
        // This weight excludes the dest range dstart..dend that the new input will replace.
        int currentDestLen = countWeightedLength(strDest)
                - countWeightedLength(strDest.substring(dstart, dend));
        //目前输入框已经不允许再输入
        if (currentDestLen >= maxLength) {
            // Returning "" blocks new text but still lets the replaced dest range be removed, so
            // deletions still work in a full field.
            return "";
        }
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        int remainingLen = maxLength - currentDestLen;
        // Trimming starts only when the raw source, disallowed characters included, outweighs the
        // space left. Example: maxLength 10, dest weight 7, paste "ab中文" (weight 6), so
        // remainingLen is 3. 'a' and 'b' are kept, '中' takes it to -1 and is dropped, and the loop
        // stops with "ab".
        boolean enablePartialAppending =
                countWeightedLength(source.toString()) > remainingLen;
        StringBuilder allowedString = new StringBuilder();
        for (int i = 0, srcLen = source.length(); i < srcLen; i++) {
            char c = source.charAt(i);
            //过滤无效字符
            if (!isAllowed(c)) {
                continue;
            }
            if (!enablePartialAppending) {
                allowedString.append(c);
                continue;
            }
            // A weight-2 character that would overshoot by one is dropped, and the loop ends at
            // zero or below. No later weight-1 character fills that last slot.
            remainingLen -= (isChinese(c) ? 2 : 1);
            if (remainingLen >= 0) {
                allowedString.append(c);
            }
            if (remainingLen <= 0) {
                break;
            }
        }
        // A String result drops any spans carried by source.
        return allowedString.length() == 0 ? "" : allowedString.toString();
    }

}
