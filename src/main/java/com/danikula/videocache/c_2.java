/*
 * Joins a prefix, a long and a suffix into one string, so "a", 5, "b" gives "a5b".
 */
package com.danikula.videocache;

public final class c_2 {

    /**
     * 用于拼接字符串
     */
    public static String a(String string1, long number, String string2) {
        StringBuilder builder = new StringBuilder(string1);
        builder.append(number).append(string2);
        return builder.toString();
    }

}
