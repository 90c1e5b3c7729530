/*
 * Wraps a layout whose root is a FrameLayout holding one required TextView, giving typed access to
 * both. A caller either inflates the layout resource through one of the inflate overloads, which
 * route to bind, or calls bind on a view it already has. bind looks up the text child by ID and
 * throws a NullPointerException naming the resource when it is absent.
 */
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

public final class LayoutVoucherEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  private LayoutVoucherEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @NonNull
  public FrameLayout getContainer() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoucherEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoucherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards, so the
    // returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_voucher_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoucherEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps to the shared error path below, which reports
    // whichever ID was being looked up.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast directly, so binding any view that is not a FrameLayout throws
      // ClassCastException.
      return new LayoutVoucherEmptyBinding((FrameLayout) rootView, emptyText);
    }
    // The numeric ID is converted to its resource name so the exception message says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
