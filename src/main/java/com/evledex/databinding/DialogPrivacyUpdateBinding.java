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
 * Holds the root and five child views of one dialog layout. All are final and are set only after
 * bind has found each one.
 */
public final class DialogPrivacyUpdateBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final View separatorView;

    /**
     * Only reachable through bind, so every argument is known to be non-null.
     */
    private DialogPrivacyUpdateBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull View separatorView
    ) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.separatorView = separatorView;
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
     * Create a new DialogPrivacyUpdateBinding by view tree.
     *
     * @param rootView The view tree root node.
     * @return The binding instance of View tree.
     */
    @NonNull
    public static DialogPrivacyUpdateBinding bind(@NonNull View rootView) {
        // Five ids are checked in a fixed order. The first missing id throws, naming that id
        // through its resource name, and the lookups after it are skipped. separatorView is typed
        // as plain View, so any view type satisfies it.
        int _viewId_;
        _viewId_ = R.id.t2;
        TextView _textView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.u2;
        TextView _textView2_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView2_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.Ba;
        TextView _textView3_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView3_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.bb;
        TextView _textView4_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView4_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.ae;
        View _separatorView_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_separatorView_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        // The unchecked cast requires rootView itself to be a LinearLayout.
        return new DialogPrivacyUpdateBinding(
                (LinearLayout) rootView,
                _textView1_,
                _textView2_,
                _textView3_,
                _textView4_,
                _separatorView_
        );
    }

    /**
     * Create a new DialogPrivacyUpdateBinding by layout inflater, similar to
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
     *
     * @param inflater The layout inflater.
     * @return The new DialogPrivacyUpdateBinding instance.
     */
    @NonNull
    public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from XML are dropped.
        return inflate(inflater, null, false);
    }

    /**
     * Create a new DialogPrivacyUpdateBinding by layout inflater.
     *
     * @param inflater The layout inflater.
     * @param parent If attachToParent is true, mean add generated layout to parent layout automatically.
     * @param attachToParent Add generated layout to parent layout automatically when true.
     * @return The new DialogPrivacyUpdateBinding instance.
     */
    @NonNull
    public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach off so that the returned view is the new root, while parent is used
        // only for layout params.
        View rootView = inflater.inflate(R.layout.p0, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here. Attaching happens before bind, so
            // a failed bind leaves the view in parent.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

}
