/*
 * Binds a FrameLayout root with one TextView under R.id.Q7, the same shape the other empty-state
 * bindings use but inflated from R.layout.Y2. The child id is looked up within the given root
 * only. The same id can therefore appear in several layouts without these bindings interfering.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evledex.R;

public final class LayoutEmptyMessageCenterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    /**
     * Private, so instances come only from bind, after the TextView has been found.
     */
    private LayoutEmptyMessageCenterBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is not rechecked in bind. A view from another layout still binds if
        // it is a FrameLayout with an R.id.Q7 TextView below it.
        View root = inflater.inflate(R.layout.Y2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyMessageCenterBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.Q7;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.Q7);
            if (textView == null) {
                break missingId;
            }

            // The FrameLayout cast is the last check. A root of another type throws
            // ClassCastException even though the child lookup succeeded.
            return new LayoutEmptyMessageCenterBinding((FrameLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
