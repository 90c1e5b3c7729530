/*
 * Subclass of FuncLayout that adds no behaviour of its own. Its three constructors pass straight
 * through, so it can be inflated from XML or created in code wherever the base layout is expected.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.util.keyboardhelper.FuncLayout;

public class CsFuncLayout extends FuncLayout {
    public CsFuncLayout(@NonNull Context context) {
        super(context);
    }

    public CsFuncLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CsFuncLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
