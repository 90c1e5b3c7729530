/*
 * One text sent by the server: a key naming a string resource, and its value.
 */
package io.fennemex.oversea.customer.data;

/** 服务器下发的文案：key 为字符串资源名 */
public class StringConfig {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
