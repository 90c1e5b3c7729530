/*
 * Subclass of BaseZoneItem that adds nothing beyond passing both constructors through.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseSearchResultItem extends BaseZoneItem {
    public BaseSearchResultItem(@NonNull Context context) {
        super(context);
    }

    public BaseSearchResultItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
