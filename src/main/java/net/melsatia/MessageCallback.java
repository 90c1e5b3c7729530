/*
 * Callback that delivers an integer code and a message string.
 */
package net.melsatia;

public interface MessageCallback {
    void onMessage(int code, String message);
}
