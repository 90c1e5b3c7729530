/*
 * Null-tolerant helpers in which a null collection counts as empty and unparsable text counts as
 * zero.
 */
package com.evledex.util;

import java.util.Collection;

/**
 * 集合与数字的空安全小工具
 */
public class CommonUtil {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean hasItems(Collection<?> c) {
        return !isEmpty(c);
    }

    /**
     * null 视为 0 个。
     */
    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    /**
     * 解析失败（null、空串、非数字）返回 0。
     */
    public static int safeParseInt(String s) {
        try {
            // A null string throws inside the try and parseInt rejects overflow, so " 12 " gives
            // 12 while "3000000000" gives 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
