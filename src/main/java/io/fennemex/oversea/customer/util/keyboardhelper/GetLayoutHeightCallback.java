/*
 * Callback that supplies the emoji and more-functions panel heights in pixels.
 */
package io.fennemex.oversea.customer.util.keyboardhelper;

/**
 * 表情面板、更多功能面板的高度（像素）
 */
public interface GetLayoutHeightCallback {
    int getEmojiHeight();

    int getMoreFuncHeight();
}
