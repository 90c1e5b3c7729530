package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, an image and two text views of one dialog layout. The fields are final and are
 * set only once bind has found all of them.
 */
public final class DialogSearchAccountTipsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Private so that every instance has passed the checks in bind.
     */
    private DialogSearchAccountTipsBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView imageView1,
            @NonNull TextView textView1,
            @NonNull TextView textView2
    ) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRootLayout, as the View required by ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Create a new DialogSearchAccountTipsBinding by view tree.
     *
     * @param rootView The view tree root node.
     * @return The binding instance of View tree.
     */
    @NonNull
    public static DialogSearchAccountTipsBinding bind(@NonNull View rootView) {
        // Ids are looked up in a fixed order, and the first missing one throws
        // NullPointerException with its resource name. If rootView is not a ViewGroup, nothing is
        // found, so the first check fails.
        int _viewId_;
        _viewId_ = R.id.l5;
        ImageView _imageView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_imageView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.Ha;
        TextView _textView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.Ja;
        TextView _textView2_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView2_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        // rootView must be a LinearLayout, because the cast is unchecked.
        return new DialogSearchAccountTipsBinding(
                (LinearLayout) rootView,
                _imageView1_,
                _textView1_,
                _textView2_
        );
    }

    /**
     * Create a new DialogSearchAccountTipsBinding by layout inflater, similar to
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
     *
     * @param inflater The layout inflater.
     * @return The new DialogSearchAccountTipsBinding instance.
     */
    @NonNull
    public static DialogSearchAccountTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Create a new DialogSearchAccountTipsBinding by layout inflater.
     *
     * @param inflater The layout inflater.
     * @param parent If attachToParent is true, mean add generated layout to parent layout automatically.
     * @param attachToParent Add generated layout to parent layout automatically when true.
     * @return The new DialogSearchAccountTipsBinding instance.
     */
    @NonNull
    public static DialogSearchAccountTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the new root. parent is used only for
        // layout params.
        View rootView = inflater.inflate(R.layout.v0, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. Attaching happens before
            // bind, so the view stays attached if bind throws.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

}
