/*
 * Receives either the raw response body or an error code and message for one request.
 */
package com.dorrevik.graphicsver.net;

public interface ResponseCallback {

    void onSuccess(String response);

    void onFailure(int errorCode, String message);
}
