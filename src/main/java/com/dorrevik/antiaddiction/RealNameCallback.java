/*
 * Adds code 401, for a failed real-name check, to the shared error codes.
 */
package com.dorrevik.antiaddiction;

public interface RealNameCallback extends ErrorCallback {
    /**
     * 实名失败
     */
    int CODE_REAL_NAME_FAILED = 401;
}
