/*
 * A single no-argument callback that passes a back-key press on.
 */
package io.fennemex.oversea.customer.widget;

/**
 * 输入框收到返回键
 */
public interface OnBackKeyClickListener {
    void onBackKeyClick();
}
