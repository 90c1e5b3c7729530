/*
 * Listener that receives a one-key login status as a code and a result string.
 */
package net.melsatia;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
