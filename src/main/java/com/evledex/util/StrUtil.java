/*
 * Groups static string helpers: SHA-256 and file MD5 digests rendered as lowercase hex through the
 * shared bytesToHex and HEX_DIGITS table, phone masking, regex checks for usernames, emails, ID
 * numbers, phone numbers, QQ numbers and passwords, HTML-to-Spannable conversion with clickable
 * links for a TextView, and number parsing that falls back to zero. sha256Hex chains sha256Bytes
 * then bytesToHex, and md5OfFile streams a file into a digest before the same hex step. None of
 * the methods write shared state, so they can be called in any order.
 */
package com.evledex.util;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用字符串相关的操作和方法
 */
public class StrUtil {
    // 用于16进制转换的数组
    public static final char HEX_DIGITS[] = "0123456789abcdef".toCharArray();


    /**
     * SHA256加密字符串，返回16进制的字符串
     *
     * @param str 需要加密的字符串
     * @return 加密后字符串的十六进制形式
     */
    public static String sha256Hex(String str) {
        // If hashing fails, sha256Bytes returns a single zero byte, so the result is then a
        // 2-character string instead of the usual 64.
        byte[] bytes = sha256Bytes(str);
        return bytesToHex(bytes);
    }


    /**
     * 脱敏处理手机号码
     *
     * @param phoneNumber 手机号
     * @return 脱敏后手机号（中间字符被 * 代替）
     */
    public static String maskPhone(String phoneNumber) {
        // Only strings of exactly 11 characters are masked; null, empty or any other length come
        // back unchanged. E.g. "13800001234" keeps indexes 0–2 and 7–10, giving "138****1234".
        String result = phoneNumber;
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            result = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
        }
        return result;
    }

    /**
     * 判断一个字符串是否以另一个字符串结尾（不区分大小写）
     *
     * @param src 源字符串
     * @param end 结尾字符串
     * @return 判断结果，true表示相同，false表示不同
     */
    public static boolean endsWithIgnoreCase(String src, String end) {
        // start goes negative when end is longer than src, and regionMatches then returns false
        // rather than throwing. For "photo.JPG" and ".jpg", start is 5 and the 4-character
        // case-insensitive compare succeeds; an empty end always matches.
        final int endLength = end.length();
        final int start = src.length() - endLength;

        return src.regionMatches(true, start, end, 0, endLength);
    }


    /**
     * 将一段字符串每隔4个字符，换行输出
     */
    public static String insertLineBreaks(String original) {
        // Null and strings shorter than 4 characters are returned as is. Otherwise the text is cut
        // into 4-character chunks with a newline after every chunk but the last, e.g. "abcdefghij"
        // becomes "abcd", "efgh", "ij" on three lines, while "abcd" gets no newline.
        if (original != null && original.length() >= 4) {
            final StringBuilder sb = new StringBuilder();
            int cFrom = 0, cEnd = 0, cLength = 4;
            while (cFrom < original.length()) {
                //移动游标四步
                while (cEnd < original.length() && cEnd - cFrom < cLength) {
                    cEnd += 1;
                }
                sb.append(original.substring(cFrom, cEnd));
                if (cEnd != original.length()) {
                    sb.append("\n");
                }
                cFrom = cEnd;
            }
            original = sb.toString();
        }
        return original;
    }


    /**
     * 取得文件的md5值
     */
    public static String md5OfFile(String filepath) {
        // Each failure (no MD5 provider, missing file, read error) is printed and yields null
        // instead of throwing.
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        final FileInputStream fis;
        try {
            fis = new FileInputStream(filepath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // The file is read in 8 KB blocks so it is never loaded whole; read returns -1 at end of
        // stream, which ends the loop.
        final byte[] buffer = new byte[8192];
        int r;

        try {
            while (true) {
                r = fis.read(buffer);
                if (r > 0) {
                    digest.update(buffer, 0, r);
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the normal and the IOException path; a failure while closing is only
            // printed and does not change the returned value.
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The 16-byte MD5 digest becomes a 32-character lowercase hex string.
        return bytesToHex(digest.digest());
    }


    public static Spanned fromHtml(String html) {
        // Compact mode separates block-level elements with a single line break.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT);
    }

    public static String getUserHeadUrl(String uid) {
        return "http://tools.service.example/userhead/get?mid=" + uid + "&size=large";
    }


    //---------------------------------------------------------------
    //SHA256
    //---------------------------------------------------------------

    /**
     * SHA256加密字符串，返回字节数组
     *
     * @param text 需要加密的字符串
     * @return 加密后的字节数组
     */
    public static byte[] sha256Bytes(String text) {
        try {
            // The text is encoded as UTF-8, so the 32-byte result does not depend on the device's
            // default charset. Any exception, including one from null text, is printed and the
            // one-byte fallback below is returned.
            MessageDigest digest  = MessageDigest.getInstance("SHA-256");
            digest.reset();

            return digest.digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[1];
    }


    /**
     * 将字节数组转换为十六进制的字符串
     *
     * @param bytes 被转换的字节数组
     * @return 返回转换的十六进制形式
     */
    public static String bytesToHex(byte[] bytes) {
        //转换为16进制字符串
        int j = bytes.length;
        // Each byte becomes two characters, so the output is exactly twice the input length; an
        // empty array gives an empty string.
        char str[] = new char[j * 2];
        int k = 0;
        for (byte byte0 : bytes) {
            // Masking with 0xFF turns a negative byte into 0–255, so both indexes stay inside the
            // 16-entry table; e.g. byte -1 becomes 255, whose high and low nibbles are both 15,
            // giving "ff".
            int value = byte0 & 0xFF;
            str[k++] = HEX_DIGITS[value >>> 4]; // >>>逻辑右移(无符号右移)
            str[k++] = HEX_DIGITS[value & 0xF];
        }

        return new String(str);
    }


    /**
     * 检查字符串合法性
     *
     * @param src 待检测的字符串。
     * @return 检测结果，true表示合法，false表示非法。
     */
    public static boolean isValidUsername(String src) {
        // Null returns false; matches() tests the whole string, so "a" fails, "a_1" passes and
        // "1abc" fails for its leading digit.
        if (src == null) {
            return false;
        }
        // 用户名以字母开头，由字母、数字、下划线组成，至少两个字符。
        return src.matches("^[A-Za-z][A-Za-z0-9_]+$");
    }


    /**
     * 检测字符串是否是email地址
     *
     * @param email 待检测的字符串。
     * @return 检测结果。true表示合法email字符串。false表示非法。
     */
    public static boolean isEmail(String email) {
        String check = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    /**
     * 检测是否是身份证号
     */
    public static boolean isIdCard(String card) {
        if (TextUtils.isEmpty(card)) {
            return false;
        }
        // Accepts 15 digits, 18 digits, or 17 digits ending in X or x; each alternative carries
        // its own anchors, so find() acts as a whole-string match.
        String checkRegex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
        if (!Pattern.compile(checkRegex).matcher(card).find()) {
            return false;
        }
        // The birth date is characters 6–11 of a 15-digit number prefixed with "19", or characters
        // 6–13 of an 18-character one; e.g. digits "900101" in a 15-digit number become
        // "19900101".
        String birthday = card.length() == 15
                ? "19" + card.substring(6, 12) : card.substring(6, 14);
        // Accepts years 1900–2099, day 30 in every month but February, day 31 only in months 1, 3,
        // 5, 7, 8, 10 and 12, February up to 28, and February 29 only in years divisible by 4
        // other than 1900 (2000 included); the leading zero of month and day is optional.
        String birthdayRegex = "^((((19|20)\\d{2})(0?(1|[3-9])|1[012])(0?[1-9]|[12]\\d|30))|" +
                "(((19|20)\\d{2})(0?[13578]|1[02])31)|(((19|20)\\d{2})0?2(0?[1-9]|1\\d|2[0-8]))|" +
                "((((19|20)([13579][26]|[2468][048]|0[48]))|(2000))0?229))$";
        return Pattern.compile(birthdayRegex).matcher(birthday).find();
    }

    /**
     * 检测字符串是否是手机号码
     *
     * @param phoneNumber 待检测的字符串。
     * @return 检测结果。true表示合法手机号字符串。false表示非法。
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return false;
        }
        // Accepts 11 digits starting with 1, or the form maskPhone produces (3 digits, four '*', 4
        // digits), so "138****1234" passes too.
        return phoneNumber.matches("1\\d{10}|1\\d{2}\\*{4}\\d{4}");
    }

    /**
     * 判断是否是QQ号码
     *
     * @param qq 待检测的qq号
     * @return 检测结果，true表示合法qq号
     */
    public static boolean isQqNumber(String qq) {
        String check = "[1-9][0-9]{4,12}";
        // A leading 1–9 plus 4 to 12 more digits allows 5 to 13 digits without a leading zero;
        // null makes matcher() throw.
        return Pattern.compile(check).matcher(qq).matches();
    }


    /**
     * 检测字符串是否既不是纯字母也不是纯数字
     *
     * @param mix 待检测的字符串。
     * @return 检测结果。true表示不是纯字母也不是纯数字的字符串。
     */
    public static boolean isLetterDigitMix(String mix) {
        if (mix == null) {
            return false;
        }
        // The empty string matches both patterns and returns false, while "ab12" or "a-b" return
        // true.
        return !(mix.matches("^[A-Za-z]*$") || mix.matches("^[0-9]*$"));
    }

    /**
     * 判断密码合法性：以英文字母开头，只能由英文字母、数字、下划线、连字符组成，
     * 并且至少6个字符，不能超过20个字符
     *
     * @param password password to check
     * @return true if valid, false otherwise.
     */
    public static boolean isValidPassword(String password) {
        // The first letter plus 5 to 19 more allowed characters gives the 6–20 length, so "abc12"
        // (5 characters) fails; null makes matcher() throw.
        return Pattern.compile("[a-zA-Z][-_a-zA-Z0-9]{5,19}")
                .matcher(password).matches();
    }


    public static Spannable htmlToLinkedText(String s,
                                             Html.ImageGetter ig, Html.TagHandler th) {
        Spanned spanned = HtmlCompat.fromHtml(s,
                HtmlCompat.FROM_HTML_MODE_COMPACT, ig, th);
        // The <a> links are read from spanned, not from the copy, because Linkify.addLinks below
        // removes every URLSpan already on the copy before adding its own web links.
        URLSpan[] urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);
        SpannableString spannableString = new SpannableString(spanned);

        //set link
        Linkify.addLinks(spannableString, Linkify.WEB_URLS);

        // Puts each saved anchor link back over its old range, so both HTML links and bare web
        // addresses stay clickable; the ranges are valid because the copy has the same characters.
        for (URLSpan urlSpan : urlSpans) {
            int end = spanned.getSpanEnd(urlSpan);
            int start = spanned.getSpanStart(urlSpan);

            spannableString.setSpan(urlSpan,
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public static void setHtmlTextWithLinks(String html, TextView textView) {
        Spannable sp = (Spannable) fromHtml(html);
        final int sl = sp.length();
        // The anchor spans and their positions are taken from sp, since the builder's spans are
        // cleared before the loop.
        URLSpan[] urlSpans = sp.getSpans(0, sl, URLSpan.class);

        //禁止自动linkify, 使用HttpUrlSpan
        textView.setAutoLinkMask(0);
        //使链接可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // clearSpans on the builder drops every span, including bold and other formatting, so only
        // the replacement link spans remain on the displayed text.
        SpannableStringBuilder ssb = new SpannableStringBuilder(sp);

        //替换urlSpan
        ssb.clearSpans();
        for (URLSpan urlSpan : urlSpans) {
            // Each link becomes an HttpUrlSpan with the same URL over the same range;
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right at a link's end join that link.
            ssb.setSpan(new HttpUrlSpan(textView.getContext(), urlSpan.getURL()),
                    sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        textView.setText(ssb);
    }

    /**
     * 安全转换String到int类型，传递非整数值不会停止程序运行而返回0.
     */
    public static int parseIntSafe(String intString) {
        try {
            // Null, empty, non-numeric and out-of-range input all return 0, so a result of 0
            // cannot tell a failure from a real "0".
            return Integer.parseInt(intString);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 安全转换String到long类型，传递非整数值不会停止程序运行而返回0.
     */
    public static long parseLongSafe(String longString) {
        try {
            // Same fallback as parseIntSafe: any failure, including overflow past the long range,
            // gives 0L.
            return Long.parseLong(longString);
        } catch (Exception e) {
            return 0L;
        }
    }

}
