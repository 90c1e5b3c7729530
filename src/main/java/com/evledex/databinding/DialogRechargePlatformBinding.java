package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, an image, a list and a text view of one dialog layout. All are final and set
 * only after bind finds each view.
 */
public final class DialogRechargePlatformBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final TextView textView1;

    /**
     * Private so that every instance comes from bind with all four views present.
     */
    private DialogRechargePlatformBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView imageView1,
            @NonNull RecyclerView recyclerView1,
            @NonNull TextView textView1
    ) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.recyclerView1 = recyclerView1;
        this.textView1 = textView1;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Create a new DialogRechargePlatformBinding by view tree.
     *
     * @param rootView The view tree root node.
     * @return The binding instance of View tree.
     */
    @NonNull
    public static DialogRechargePlatformBinding bind(@NonNull View rootView) {
        // Ids are resolved in a fixed order, and the first missing one throws NullPointerException
        // with its resource name. The view under R.id.H9 must be a RecyclerView, because the
        // generic lookup result is assigned to that type.
        int _viewId_;
        _viewId_ = R.id.r5;
        ImageView _imageView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_imageView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.H9;
        RecyclerView _recyclerView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_recyclerView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.Fb;
        TextView _textView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        // The root is cast unchecked, so it must be a LinearLayout.
        return new DialogRechargePlatformBinding(
                (LinearLayout) rootView,
                _imageView1_,
                _recyclerView1_,
                _textView1_
        );
    }

    /**
     * Create a new DialogRechargePlatformBinding by layout inflater, similar to
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
     *
     * @param inflater The layout inflater.
     * @return The new DialogRechargePlatformBinding instance.
     */
    @NonNull
    public static DialogRechargePlatformBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's XML layout attributes are ignored.
        return inflate(inflater, null, false);
    }

    /**
     * Create a new DialogRechargePlatformBinding by layout inflater.
     *
     * @param inflater The layout inflater.
     * @param parent If attachToParent is true, mean add generated layout to parent layout automatically.
     * @param attachToParent Add generated layout to parent layout automatically when true.
     * @return The new DialogRechargePlatformBinding instance.
     */
    @NonNull
    public static DialogRechargePlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets the new root. parent is still used for layout
        // params.
        View rootView = inflater.inflate(R.layout.r0, parent, false);
        if (attachToParent) {
            // Requires a non-null parent here. The view is added before bind, so it remains
            // attached if bind throws.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

}
