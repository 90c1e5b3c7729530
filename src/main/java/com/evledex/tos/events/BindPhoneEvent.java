/*
 * Event carrying a phone number to bind and, only from the two-argument constructor, a code that
 * otherwise stays null.
 */
package com.evledex.tos.events;

public class BindPhoneEvent {

    public String phone;
    public String code;

    public BindPhoneEvent(String phone) {
        this.phone = phone;
    }

    public BindPhoneEvent(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
