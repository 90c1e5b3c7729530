/*
 * Callback that delivers an integer status code and a message.
 */
package net.melsatia;

public interface CodeCallback {
    void onCodeResult(int statusCode, String message);
}
