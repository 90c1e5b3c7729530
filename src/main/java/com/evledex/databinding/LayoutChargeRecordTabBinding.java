/*
 * Gives typed access to an inflated layout whose root is a LinearLayout containing one ImageView
 * and one TextView. Calls flow from inflate to bind to the private constructor. bind checks that
 * each child exists and throws a NullPointerException naming the first absent one, so callers
 * never receive a partly filled binding.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evledex.R;

public final class LayoutChargeRecordTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Private constructor; bind is the only caller, and it supplies the two children already
     * checked for null.
     */
    private LayoutChargeRecordTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChargeRecordTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChargeRecordTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The single-argument inflate routes here with a null parent and false, so the addView
        // branch is skipped in that case.
        View root = inflater.inflate(R.layout.W2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChargeRecordTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.O7;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.O7);
            if (imageView == null) {
                break missingId;
            }

            // Checked only after R.id.O7 was found. id is reassigned first so a failure here names
            // this view, not the previous one.
            id = R.id.P7;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.P7);
            if (textView == null) {
                break missingId;
            }

            // The root is cast, not looked up, because findChildViewById never returns the root
            // itself.
            return new LayoutChargeRecordTabBinding((LinearLayout) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
