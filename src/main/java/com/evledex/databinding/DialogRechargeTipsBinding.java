package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and two text views of one dialog layout. The fields are final and set only by
 * bind, so both are non-null.
 */
public final class DialogRechargeTipsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Private so that only bind, after its checks, can create an instance.
     */
    private DialogRechargeTipsBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView textView1,
            @NonNull TextView textView2
    ) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Same object as getRootLayout, typed as View for ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Create a new DialogRechargeTipsBinding by view tree.
     *
     * @param rootView The view tree root node.
     * @return The binding instance of View tree.
     */
    @NonNull
    public static DialogRechargeTipsBinding bind(@NonNull View rootView) {
        // Both ids are required. The first one missing throws NullPointerException naming it, and
        // _viewId_ is reused so that the message matches the failed lookup.
        int _viewId_;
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
        // The unchecked cast requires rootView to be a LinearLayout.
        return new DialogRechargeTipsBinding(
                (LinearLayout) rootView,
                _textView1_,
                _textView2_
        );
    }

    /**
     * Create a new DialogRechargeTipsBinding by layout inflater, similar to
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
     *
     * @param inflater The layout inflater.
     * @return The new DialogRechargeTipsBinding instance.
     */
    @NonNull
    public static DialogRechargeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML root's layout attributes are dropped.
        return inflate(inflater, null, false);
    }

    /**
     * Create a new DialogRechargeTipsBinding by layout inflater.
     *
     * @param inflater The layout inflater.
     * @param parent If attachToParent is true, mean add generated layout to parent layout automatically.
     * @param attachToParent Add generated layout to parent layout automatically when true.
     * @return The new DialogRechargeTipsBinding instance.
     */
    @NonNull
    public static DialogRechargeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind always receives the new root.
        View rootView = inflater.inflate(R.layout.u0, parent, false);
        if (attachToParent) {
            // parent must be non-null here. A failure in bind after this line leaves the view
            // attached.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

}
