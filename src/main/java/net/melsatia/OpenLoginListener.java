/*
 * Listener that receives an open login authorization status as a code and a result string.
 */
package net.melsatia;

public interface OpenLoginListener {
    void getOpenLoginAuthStatus(int code, String result);
}
