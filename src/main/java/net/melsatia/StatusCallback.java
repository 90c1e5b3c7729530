/*
 * Callback that delivers a code, an integer status and a message.
 */
package net.melsatia;

public interface StatusCallback {
    void onStatus(int code, int status, String message);
}
