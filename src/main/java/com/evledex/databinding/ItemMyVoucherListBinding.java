/*
 * Binds layout q2, a FrameLayout root wrapping a BaseVoucherItem and an ImageView, to typed
 * fields. Callers inflate through either overload or pass an existing view to bind. bind checks
 * the voucher item first and then the icon, and throws naming the first one absent.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.BaseVoucherItem;

import androidx.viewbinding.ViewBinding;

public final class ItemMyVoucherListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BaseVoucherItem voucherItem;

  /**
   * Argument order is voucherItem then icon, matching the positional call in bind.
   */
  private ItemMyVoucherListBinding(@NonNull FrameLayout rootView,
      @NonNull BaseVoucherItem voucherItem, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.voucherItem =voucherItem;
    this.icon =icon;
  }

  @NonNull
  public static ItemMyVoucherListBinding bind(@NonNull View view) {
    int id;
    id = R.id.L0;
    // If L0 is missing, id stays at L0 and V6 is never looked up; if L0 is found but V6 is not,
    // the message names V6.
    BaseVoucherItem voucherItem=ViewBindings.findChildViewById(view, id);
    if (voucherItem!=null) {
      id = R.id.V6;
      ImageView icon=ViewBindings.findChildViewById(view, id);
      if (icon!=null) {
        // The root cast throws ClassCastException if the view is not a FrameLayout.
        return new ItemMyVoucherListBinding((FrameLayout)view, voucherItem, icon);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemMyVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root as the item view, so bind
    // searches the item's children and not the parent's.
    View root = inflater.inflate(R.layout.q2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false for attaching, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
