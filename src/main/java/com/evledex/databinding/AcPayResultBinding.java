/*
 * Holds typed references to a ProgressBar and a WebView inside a layout whose root is a
 * FrameLayout. Callers get an instance from inflate or inflateAndAttach, which inflate the layout
 * and pass the root to bind. bind can also be called on a view that is already inflated. It checks
 * each child in a fixed order and returns a binding only when all are present, so a returned
 * object never has an empty field.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class AcPayResultBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    private AcPayResultBinding(@NonNull FrameLayout rootLayout,
            @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Returns the same object as getRoot, but typed as FrameLayout so callers need no cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AcPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AcPayResultBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the parent only supplies layout parameters, and attaching
        // happens on the next line. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.y, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcPayResultBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block past the constructor. At that point id still
        // holds the id that was being searched for.
        missingId: {
            id = R.id.v9;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.re;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a FrameLayout; any other root
            // class raises ClassCastException here.
            return new AcPayResultBinding((FrameLayout) rootView, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
