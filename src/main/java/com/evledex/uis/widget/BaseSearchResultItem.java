package com.evledex.uis.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.marker.NonNull;
import app.marker.Nullable2;

public class BaseSearchResultItem extends BaseZoneItem {
    public BaseSearchResultItem(@NonNull Context context) {
        super(context);
    }

    public BaseSearchResultItem(@NonNull Context context, @Nullable2 AttributeSet attrs) {
        super(context, attrs);
    }
}
