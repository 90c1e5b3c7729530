package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and two text views of one dialog layout. All fields are final and set
 * only by bind, so none is null.
 */
public final class DialogServiceBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Private so that instances come only from bind.
     */
    private DialogServiceBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView textView1,
            @NonNull TextView textView2
    ) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @NonNull
    public FrameLayout getRootLayout() {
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
     * Create a new DialogServiceBinding by view tree.
     *
     * @param rootView The view tree root node.
     * @return The binding instance of View tree.
     */
    @NonNull
    public static DialogServiceBinding bind(@NonNull View rootView) {
        // Both ids must exist below rootView. The first one missing throws NullPointerException
        // naming it, and the second is then not checked.
        int _viewId_;
        _viewId_ = R.id.g3;
        TextView _textView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.i3;
        TextView _textView2_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView2_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        // The unchecked cast requires rootView to be a FrameLayout.
        return new DialogServiceBinding(
                (FrameLayout) rootView,
                _textView1_,
                _textView2_
        );
    }

    /**
     * Create a new DialogServiceBinding by layout inflater, similar to
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
     *
     * @param inflater The layout inflater.
     * @return The new DialogServiceBinding instance.
     */
    @NonNull
    public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the XML root's layout attributes are ignored.
        return inflate(inflater, null, false);
    }

    /**
     * Create a new DialogServiceBinding by layout inflater.
     *
     * @param inflater The layout inflater.
     * @param parent If attachToParent is true, mean add generated layout to parent layout automatically.
     * @param attachToParent Add generated layout to parent layout automatically when true.
     * @return The new DialogServiceBinding instance.
     */
    @NonNull
    public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the new root is returned. attachToParent true with a null
        // parent throws on addView.
        View rootView = inflater.inflate(R.layout.w0, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

}
