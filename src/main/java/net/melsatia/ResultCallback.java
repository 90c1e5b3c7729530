/*
 * Callback that delivers a code, an integer status and a message.
 */
package net.melsatia;

public interface ResultCallback {
    void onResult(int code, int status, String message);
}
