package io.fennemex.oversea.customer;

/**
 * 客服界面关闭
 */
public interface CloseCallback {
    void onClosed();
}
