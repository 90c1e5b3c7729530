/*
 * Plain holder of a code string and an errorCode, filled through its public fields.
 */
package com.evledex.tos.events;

public class WechatLoginEvent {

    public String code;
    public int errorCode;
}
