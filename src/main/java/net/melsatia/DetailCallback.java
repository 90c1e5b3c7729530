/*
 * Callback that delivers a code, a message and a detail string.
 */
package net.melsatia;

public interface DetailCallback {
    void onDetail(int code, String message, String detail);
}
