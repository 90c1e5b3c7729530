package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, a list and two text views of one dialog layout. The fields are final and never
 * null, because only bind constructs an instance.
 */
public final class DialogRechargeSelectVoucherBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Private so that every instance comes through bind.
     */
    private DialogRechargeSelectVoucherBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView1,
            @NonNull TextView textView1,
            @NonNull TextView textView2
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView1 = recyclerView1;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRootLayout, as the View that ViewBinding requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Create a new DialogRechargeSelectVoucherBinding by view tree.
     *
     * @param rootView The view tree root node.
     * @return The binding instance of View tree.
     */
    @NonNull
    public static DialogRechargeSelectVoucherBinding bind(@NonNull View rootView) {
        // The three ids are checked in order, and the first one not found throws
        // NullPointerException naming it. If rootView is not a ViewGroup, the lookups find
        // nothing, so the first check throws.
        int _viewId_;
        _viewId_ = R.id.H9;
        RecyclerView _recyclerView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_recyclerView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.Ba;
        TextView _textView1_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView1_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        _viewId_ = R.id.Ha;
        TextView _textView2_ = ViewBindings.findChildViewById(rootView, _viewId_);
        if (_textView2_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_viewId_)));
        }
        // This unchecked cast requires rootView to be a LinearLayout.
        return new DialogRechargeSelectVoucherBinding(
                (LinearLayout) rootView,
                _recyclerView1_,
                _textView1_,
                _textView2_
        );
    }

    /**
     * Create a new DialogRechargeSelectVoucherBinding by layout inflater, similar to
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
     *
     * @param inflater The layout inflater.
     * @return The new DialogRechargeSelectVoucherBinding instance.
     */
    @NonNull
    public static DialogRechargeSelectVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Create a new DialogRechargeSelectVoucherBinding by layout inflater.
     *
     * @param inflater The layout inflater.
     * @param parent If attachToParent is true, mean add generated layout to parent layout automatically.
     * @param attachToParent Add generated layout to parent layout automatically when true.
     * @return The new DialogRechargeSelectVoucherBinding instance.
     */
    @NonNull
    public static DialogRechargeSelectVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that the returned view is the layout's own root.
        View rootView = inflater.inflate(R.layout.s0, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. Because this runs before bind,
            // a failed bind leaves the view attached.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

}
