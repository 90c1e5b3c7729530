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
 * Holds the views of one inflated dialog layout. The fields are final and only bind creates an
 * instance, so none of them is ever null.
 */
public final class DialogPermissionExternalStorageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final TextView textView2;

    /**
     * Private so that every instance has passed the checks in bind.
     */
    private DialogPermissionExternalStorageBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView textView1,
            @NonNull ImageView imageView1,
            @NonNull TextView textView2
    ) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.textView2 = textView2;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRootLayout, widened to View for ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Create a new DialogPermissionExternalStorageBinding by view tree.
     *
     * @param rootView The view tree root node.
     * @return The binding instance of View tree.
     */
    @NonNull
    public static DialogPermissionExternalStorageBinding bind(@NonNull View rootView) {
        // Three required ids are checked in order, and the first absent one throws
        // NullPointerException with its resource name. If rootView is not a ViewGroup, no child
        // can be found, so the first lookup already fails.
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
        _viewId_ = R.id.Ub;
        TextView _textView2_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView2_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        // rootView must be a LinearLayout, because this cast is unchecked.
        return new DialogPermissionExternalStorageBinding(
                (LinearLayout) rootView,
                _textView1_,
                _imageView1_,
                _textView2_
        );
    }

    /**
     * Create a new DialogPermissionExternalStorageBinding by layout inflater, similar to
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
     *
     * @param inflater The layout inflater.
     * @return The new DialogPermissionExternalStorageBinding instance.
     */
    @NonNull
    public static DialogPermissionExternalStorageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root element's layout attributes are ignored.
        return inflate(inflater, null, false);
    }

    /**
     * Create a new DialogPermissionExternalStorageBinding by layout inflater.
     *
     * @param inflater The layout inflater.
     * @param parent If attachToParent is true, mean add generated layout to parent layout automatically.
     * @param attachToParent Add generated layout to parent layout automatically when true.
     * @return The new DialogPermissionExternalStorageBinding instance.
     */
    @NonNull
    public static DialogPermissionExternalStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that bind receives the new root. attachToParent true with
        // a null parent throws on addView.
        View rootView = inflater.inflate(R.layout.o0, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

}
