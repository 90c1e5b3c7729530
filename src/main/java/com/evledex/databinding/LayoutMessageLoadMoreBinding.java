/*
 * Wraps the e3 footer layout as a frame root plus six typed children: two frames, a linear layout,
 * a progress bar and two text views. Either inflate overload inflates the layout and hands the
 * root to bind. bind resolves the six children once, in a fixed order, and builds the binding
 * through the private constructor, or throws naming the first child it could not find.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * 消息列表 load-more footer 布局绑定。
 * 对应 res/layout/e3.xml。
 */
public final class LayoutMessageLoadMoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    public final LinearLayout loadMoreLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView endText;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind passes
     * only views whose lookups succeeded.
     */
    private LayoutMessageLoadMoreBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout contentContainer, @NonNull FrameLayout footerContainer,
            @NonNull LinearLayout loadMoreLayout, @NonNull ProgressBar progressBar,
            @NonNull TextView loadingText, @NonNull TextView endText) {
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.loadMoreLayout = loadMoreLayout;
        this.progressBar = progressBar;
        this.loadingText = loadingText;
        this.endText = endText;
    }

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
    public static LayoutMessageLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached, so
        // the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMessageLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView keeps the returned root the
        // inflated layout itself rather than the parent, so bind always receives the footer root.
        View root = inflater.inflate(R.layout.e3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageLoadMoreBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first missing one is reported by its resource name.
        int id;
        // Children are searched in the order A8, B8, C8, D8, E8, bc. id is overwritten before each
        // search, so on a break it names the child that was missing.
        missingId: {
            id = R.id.A8;
            FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.B8;
            FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.C8;
            LinearLayout loadMoreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLayout == null) {
                break missingId;
            }

            id = R.id.D8;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.E8;
            TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // Checked last, so a missing endText is reported only when the five earlier children
            // were all found.
            id = R.id.bc;
            TextView endText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (endText == null) {
                break missingId;
            }

            // Unlike the title binding, the root cast happens only here, after all six children
            // were found, so a root of the wrong type surfaces as ClassCastException at this
            // point.
            return new LayoutMessageLoadMoreBinding((FrameLayout) rootView, contentContainer,
                    footerContainer, loadMoreLayout, progressBar, loadingText, endText);
        }
        // getResourceName turns the stored int back into its full resource name, which the
        // NullPointerException message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
