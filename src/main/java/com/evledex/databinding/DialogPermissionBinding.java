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
 * Holds the views of one inflated dialog layout. Every field is final and set once, and only bind
 * builds an instance, so all six are non-null.
 */
public final class DialogPermissionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;

    /**
     * Private so that instances come only from bind, which has already checked each view.
     */
    private DialogPermissionBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView textView1,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView2,
            @NonNull TextView textView2,
            @NonNull TextView textView3
    ) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRootLayout, typed as a plain View for the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Create a new DialogPermissionBinding by view tree.
     *
     * @param rootView The view tree root node.
     * @return The binding instance of View tree.
     */
    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        // Ids are looked up in a fixed order, and the first one that is missing throws, so later
        // ids go unchecked. _viewId_ is reused so the message names the id that failed.
        int _viewId_;
        _viewId_ = R.id.T2;
        TextView _textView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.I5;
        ImageView _imageView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_imageView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.J5;
        ImageView _imageView2_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_imageView2_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.Ub;
        TextView _textView2_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView2_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.Vb;
        TextView _textView3_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView3_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        // The root is cast without a check: rootView must itself be a LinearLayout, or this throws
        // ClassCastException.
        return new DialogPermissionBinding(
                (LinearLayout) rootView,
                _textView1_,
                _imageView1_,
                _imageView2_,
                _textView2_,
                _textView3_
        );
    }

    /**
     * Create a new DialogPermissionBinding by layout inflater, similar to
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
     *
     * @param inflater The layout inflater.
     * @return The new DialogPermissionBinding instance.
     */
    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes on the root element of the XML are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Create a new DialogPermissionBinding by layout inflater.
     *
     * @param inflater The layout inflater.
     * @param parent If attachToParent is true, mean add generated layout to parent layout automatically.
     * @param attachToParent Add generated layout to parent layout automatically when true.
     * @return The new DialogPermissionBinding instance.
     */
    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the new root, not the parent, is returned, while parent still
        // supplies layout params.
        View rootView = inflater.inflate(R.layout.n0, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The view is added before bind
            // runs, so it stays attached if bind throws.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

}
