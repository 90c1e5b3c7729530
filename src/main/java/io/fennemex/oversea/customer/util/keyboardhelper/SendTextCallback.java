/*
 * Callback invoked when the user clicks the send button.
 */
package io.fennemex.oversea.customer.util.keyboardhelper;

/**
 * 点了发送
 */
public interface SendTextCallback {
    void sendMsgClicked();
}
