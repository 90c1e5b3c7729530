/*
 * Event carrying whether an authorization login succeeded or failed.
 */
package com.evledex.tos.events;

public class AuthLoginEvent {

    public boolean success;

    public AuthLoginEvent(boolean success) {
        this.success = success;
    }
}
