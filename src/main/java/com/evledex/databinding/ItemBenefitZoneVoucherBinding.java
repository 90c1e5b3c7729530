/*
 * Binds a FrameLayout-rooted voucher item that exposes a BaseVoucherItem child and an inner
 * FrameLayout. Both inflate overloads lead to bind, which finds the voucher item first and the
 * content frame second. The first one missing ends binding with a NullPointerException naming its
 * ID.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.BaseVoucherItem;

import androidx.viewbinding.ViewBinding;

public final class ItemBenefitZoneVoucherBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final BaseVoucherItem itemView;

  /**
   * The constructor takes the voucher item before the content frame, unlike the field declaration
   * order; bind passes them in this parameter order.
   */
  private ItemBenefitZoneVoucherBinding(@NonNull FrameLayout rootView,
      @NonNull BaseVoucherItem itemView, @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.itemView = itemView;
  }

  @NonNull
  public FrameLayout getRootLayout() { return rootView; }

  @Override
  @NonNull
  public View getRoot() { return rootView; }

  @NonNull
  public static ItemBenefitZoneVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitZoneVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the explicit addView below runs only for attachToParent
    // true and requires a non-null parent.
    View root = inflater.inflate(R.layout.n1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitZoneVoucherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.L0;
      BaseVoucherItem itemView = ViewBindings.findChildViewById(rootView, R.id.L0);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.E7;
      // The content frame is looked up only after the voucher item was found, so a message naming
      // E7 implies L0 is present.
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, R.id.E7);
      if (contentView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, which is a separate object from
      // contentView.
      return new ItemBenefitZoneVoucherBinding((FrameLayout) rootView, itemView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
