/*
 * Binds layout R.layout.R1: a RelativeLayout root holding a BaseVoucherItem at R.id.L0. inflate
 * creates the view tree and bind checks for that one child before building the binding. A missing
 * child ends in a NullPointerException with its resource name.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.BaseVoucherItem;

import androidx.viewbinding.ViewBinding;

public final class ItemGameVoucherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseVoucherItem voucherItem;

  private ItemGameVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseVoucherItem voucherItem) {
    this.rootView = rootView;
    this.voucherItem = voucherItem;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind gets the R1 root itself; addView then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.R1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameVoucherBinding bind(@NonNull View rootView) {
    // The result type is inferred as BaseVoucherItem, so a view at L0 of another class throws a
    // ClassCastException on this assignment. Null means no descendant has that ID.
    BaseVoucherItem voucherItem = ViewBindings.findChildViewById(rootView, R.id.L0);
    if (voucherItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.L0)));
    }
    // This cast fails with a ClassCastException if the R1 root is not a RelativeLayout.
    return new ItemGameVoucherBinding((RelativeLayout) rootView, voucherItem);
  }
}
