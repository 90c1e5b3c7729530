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
 * Holds the root and two text views of one dialog layout. Its fields are final and are filled only
 * by bind, so none is null.
 */
public final class DialogReceiveRewardBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Private so that instances exist only after bind has found both views.
     */
    private DialogReceiveRewardBinding(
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
     * Same object as getRootLayout, returned as View for ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Create a new DialogReceiveRewardBinding by view tree.
     *
     * @param rootView The view tree root node.
     * @return The binding instance of View tree.
     */
    @NonNull
    public static DialogReceiveRewardBinding bind(@NonNull View rootView) {
        // Both ids must be present under rootView, or this throws NullPointerException naming the
        // first one missing. The second lookup only runs if the first succeeds.
        int _viewId_;
        _viewId_ = R.id.Nb;
        TextView _textView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.gc;
        TextView _textView2_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView2_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        // rootView must be a LinearLayout, because this cast is unchecked.
        return new DialogReceiveRewardBinding(
                (LinearLayout) rootView,
                _textView1_,
                _textView2_
        );
    }

    /**
     * Create a new DialogReceiveRewardBinding by layout inflater, similar to
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
     *
     * @param inflater The layout inflater.
     * @return The new DialogReceiveRewardBinding instance.
     */
    @NonNull
    public static DialogReceiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout attributes on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Create a new DialogReceiveRewardBinding by layout inflater.
     *
     * @param inflater The layout inflater.
     * @param parent If attachToParent is true, mean add generated layout to parent layout automatically.
     * @param attachToParent Add generated layout to parent layout automatically when true.
     * @return The new DialogReceiveRewardBinding instance.
     */
    @NonNull
    public static DialogReceiveRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by inflate, so the returned view is
        // always the new root. In that case parent must be non-null.
        View rootView = inflater.inflate(R.layout.q0, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

}
