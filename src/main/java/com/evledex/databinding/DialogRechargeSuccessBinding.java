package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one dialog layout whose root is a ConstraintLayout. All seven fields are
 * final and are set only after bind has found each view.
 */
public final class DialogRechargeSuccessBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final Guideline guideline1;

    /**
     * Private so that instances exist only once every view is known to be present.
     */
    private DialogRechargeSuccessBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View separatorView,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull Guideline guideline1
    ) {
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.guideline1 = guideline1;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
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
     * Create a new DialogRechargeSuccessBinding by view tree.
     *
     * @param rootView The view tree root node.
     * @return The binding instance of View tree.
     */
    @NonNull
    public static DialogRechargeSuccessBinding bind(@NonNull View rootView) {
        // Six ids are checked in a fixed order. The first missing one throws NullPointerException
        // with its resource name, and the later ids are not looked up. separatorView accepts any
        // View type.
        int _viewId_;
        _viewId_ = R.id.w2;
        View _separatorView_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_separatorView_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.B2;
        TextView _textView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.C2;
        TextView _textView2_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView2_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.D2;
        TextView _textView3_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView3_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.H2;
        TextView _textView4_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView4_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        // The Guideline is required like the visible views, so removing it from the layout makes
        // bind throw.
        _viewId_ = R.id.E4;
        Guideline _guideline1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_guideline1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        // The unchecked cast requires rootView to be a ConstraintLayout, or this throws
        // ClassCastException.
        return new DialogRechargeSuccessBinding(
                (ConstraintLayout) rootView,
                _separatorView_,
                _textView1_,
                _textView2_,
                _textView3_,
                _textView4_,
                _guideline1_
        );
    }

    /**
     * Create a new DialogRechargeSuccessBinding by layout inflater, similar to
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
     *
     * @param inflater The layout inflater.
     * @return The new DialogRechargeSuccessBinding instance.
     */
    @NonNull
    public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout attributes on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Create a new DialogRechargeSuccessBinding by layout inflater.
     *
     * @param inflater The layout inflater.
     * @param parent If attachToParent is true, mean add generated layout to parent layout automatically.
     * @param attachToParent Add generated layout to parent layout automatically when true.
     * @return The new DialogRechargeSuccessBinding instance.
     */
    @NonNull
    public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the new root, not parent, is returned and bound. parent only
        // supplies layout params.
        View rootView = inflater.inflate(R.layout.t0, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here. The view is attached before bind,
            // so it stays in parent if bind throws.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

}
