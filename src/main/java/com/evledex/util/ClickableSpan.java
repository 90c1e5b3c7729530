/*
 * Abstract span: each subclass draws its own content and defines its click action.
 */
package com.evledex.util;

import android.text.style.ReplacementSpan;
import android.view.View;

/**
 * 自己绘制内容（draw/getSize）又能点击的 span；点击由 NoSelectionMovementMethod 分发。
 */
public abstract class ClickableSpan extends ReplacementSpan {

    public abstract void onClick(View widget);
}
