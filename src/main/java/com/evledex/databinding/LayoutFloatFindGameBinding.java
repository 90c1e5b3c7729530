/*
 * Wraps an inflated layout whose root is a RelativeLayout and exposes only that root, because bind
 * resolves no children. inflate delegates to bind, which checks for null and casts.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evledex.R;

public final class LayoutFloatFindGameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    private LayoutFloatFindGameBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatFindGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatFindGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.a3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatFindGameBinding bind(@NonNull View rootView) {
        // Casting null would succeed and store a null root despite @NonNull, so this check throws
        // with the message rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is any view other than a RelativeLayout.
        return new LayoutFloatFindGameBinding((RelativeLayout) rootView);
    }
}
