/*
 * Formats doubles as two-decimal strings, either rounding half up or truncating toward zero;
 * BigDecimal.valueOf starts from the double's decimal string, not its exact binary value.
 */
package com.evledex.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示，固定两位小数（调用方按 ".xx" 切分样式）。
 */
public class BigDecimalUtils {

    /**
     * 四舍五入：5 → "5.00"，1.005 → "1.01"（按十进制字面值）。
     */
    public static String format(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 列表金额直接截断，不多显示：1.239 → "1.23"，-1.239 → "-1.23"。
     */
    public static String formatAmount(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
