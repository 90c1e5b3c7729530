/*
 * Plain holder of two flags, success and cancelled, set directly by whoever posts it.
 */
package com.evledex.tos.events;

public class WechatShareEvent {

    public boolean success;
    public boolean cancelled;
}
