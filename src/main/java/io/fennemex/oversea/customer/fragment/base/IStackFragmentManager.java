/*
 * push names a screen by its BaseStackFragment subclass, its arguments and a tag; pop takes no
 * arguments.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.os.Bundle;

/**
 * 在一个容器里按栈管理多个界面
 */
public interface IStackFragmentManager {
    void push(Class<? extends BaseStackFragment> fragCls, Bundle args, String tag);

    void pop();
}
