/*
 * Callback that tells the input bar which button icon to show.
 */
package io.fennemex.oversea.customer.util.keyboardhelper;

/**
 * 输入栏按钮要切换的图标
 */
public interface IconChangeCallback {
    void showEmojiIcon();

    void showKeyboardIcon();

    void showSendOrExpandIcon();
}
