/*
 * Callback that delivers an integer code and a text string.
 */
package net.melsatia;

public interface TextCallback {
    void onText(int code, String text);
}
