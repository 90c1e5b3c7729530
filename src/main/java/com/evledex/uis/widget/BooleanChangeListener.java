/*
 * Single-method callback that receives the new value each time a boolean state changes.
 */
package com.evledex.uis.widget;

/**
 * 布尔状态变化回调（如列表是否在滚动）
 */
public interface BooleanChangeListener {
    void onChanged(boolean value);
}
