/*
 * Callbacks for the three stages of a connection attempt: started, succeeded and failed.
 */
package io.fennemex.oversea.customer.chat;

public interface ConnectionStatusListener {
    void onConnecting();

    void onConnected();

    void onConnectFailed();
}
