/*
 * Turns float and double amounts into display strings, using BigDecimal for half-up rounding and
 * exact multiplication, and sizes a price TextView by the length of its text.
 */
package com.evledex.util;

import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

public class PriceNumUtil {
    private static DecimalFormat decimalFormat;

    /**
     * The "#.##" pattern keeps at most two fraction digits and drops trailing zeros, so 3.0 gives
     * "3" and 12.5 gives "12.5".
     */
    public static String formatDecimal(double price) {
        if (null == decimalFormat)
            decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(price);
    }

    public static String formatOneDecimal(float number) {
        // new BigDecimal(float) keeps the exact binary value; with an exactly representable input
        // such as 2.25f, half-up rounding gives 2.3.
        BigDecimal b = new BigDecimal(number);
        double result = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.format(Locale.getDefault(), "%.1f", result);
    }

    public static String formatFloat(float number) {
        BigDecimal b = new BigDecimal(number);
        return formatMoney(b);
    }

    public static String formatMoney(BigDecimal number) {
        BigDecimal b = number.setScale(2, BigDecimal.ROUND_HALF_UP);
        double result = b.doubleValue();
        // Default-locale formatting may use a comma as the decimal separator.
        return String.format(Locale.getDefault(), "%.2f", result);
    }

    //精确相乘
    public static String multiplyFormatted(float f1, float f2) {
        // Float.toString gives the short decimal form, so 0.1f times 3f multiplies 0.1 by 3.0 and
        // yields 0.30 rather than a product built from the binary fraction.
        BigDecimal b1 = new BigDecimal(Float.toString(f1));
        BigDecimal b2 = new BigDecimal(Float.toString(f2));
        BigDecimal m = b1.multiply(b2);
        return formatMoney(m);
    }

    public static BigDecimal multiplyExact(float f1, float f2) {
        BigDecimal b1 = new BigDecimal(Float.toString(f1));
        BigDecimal b2 = new BigDecimal(Float.toString(f2));
        BigDecimal m = b1.multiply(b2);
        return m.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static String subtractFormatted(float f1, float f2) {
        BigDecimal b1 = new BigDecimal(f1);
        BigDecimal b2 = new BigDecimal(f2);
        BigDecimal ret = b1.subtract(b2);
        return formatMoney(ret);
    }

    public static String addFormatted(float f1, float f2) {
        BigDecimal b1 = new BigDecimal(f1);
        BigDecimal b2 = new BigDecimal(f2);
        BigDecimal ret = b1.add(b2);
        return formatMoney(ret);
    }

    public static void setPriceText(TextView tv, double price) {
        String priceStr = formatDecimal(price);
        // Text longer than four characters drops to 24sp: "12.5" stays at 28, "123.4" gets 24.
        if (priceStr.length() > 4)
            tv.setTextSize(24);
        else
            tv.setTextSize(28);
        tv.setText(priceStr);
    }
}
