/*
 * Binds layout R.layout.n3, a LinearLayout root with three TextViews, two nested LinearLayouts and
 * one divider view. inflate inflates the layout detached, optionally adds the root to parent, and
 * calls bind. bind builds the object only when all six lookups succeed; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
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

public final class LayoutRechargeKcoinDiscountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every id bound here also appears in LayoutRechargeCpsDiscountBinding; because lookups are
   * scoped to the given root, the two bindings resolve their views independently.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Plain View type, so any view class under R.id.a8 passes bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView thirdLabel;

  private LayoutRechargeKcoinDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull View divider,
      @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.divider = divider;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeKcoinDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeKcoinDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the root is attached once, by addView, and that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.n3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeKcoinDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if R.id.I2 and R.id.L2 are found but R.id.c7 is not, id still holds R.id.c7 when
    // the block exits, and that is the name put in the exception.
    missingId: {
      id = R.id.I2;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.L2;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.c7;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.u7;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.a8;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.o9;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every child was
      // found.
      return new LayoutRechargeKcoinDiscountBinding((LinearLayout) rootView, firstLabel, secondLabel,
          firstLayout, secondLayout, divider, thirdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
