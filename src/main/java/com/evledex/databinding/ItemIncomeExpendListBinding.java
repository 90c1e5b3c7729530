/*
 * Turns layout R.layout.T1 into typed fields: a RelativeLayout root with a plain View and four
 * TextViews. inflate builds the tree and bind looks the children up in the order b1, f1, g1, e9,
 * f9. The first missing one is stored in a labeled block and reported by a single
 * NullPointerException.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemIncomeExpendListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class at R.id.b1 satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView balanceView;

  private ItemIncomeExpendListBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView titleView, @NonNull TextView dateView, @NonNull TextView amountView,
      @NonNull TextView balanceView) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleView = titleView;
    this.dateView = dateView;
    this.amountView = amountView;
    this.balanceView = balanceView;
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
  public static ItemIncomeExpendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeExpendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate hands bind the T1 root even when a parent is given; attaching is done
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.T1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeExpendListBinding bind(@NonNull View rootView) {
    int id;
    // Checking stops at the first gap. If b1, f1 and g1 exist but e9 does not, id is R.id.e9 and
    // f9 is never searched.
    missingId: {
      // Because the target type is View, this lookup cannot fail with a ClassCastException. The
      // TextView lookups below can, when their ID belongs to a view of another class.
      View divider = ViewBindings.findChildViewById(rootView, R.id.b1);
      if (divider == null) {
        id = R.id.b1;
        break missingId;
      }
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.f1);
      if (titleView == null) {
        id = R.id.f1;
        break missingId;
      }
      TextView dateView = ViewBindings.findChildViewById(rootView, R.id.g1);
      if (dateView == null) {
        id = R.id.g1;
        break missingId;
      }
      TextView amountView = ViewBindings.findChildViewById(rootView, R.id.e9);
      if (amountView == null) {
        id = R.id.e9;
        break missingId;
      }
      TextView balanceView = ViewBindings.findChildViewById(rootView, R.id.f9);
      if (balanceView == null) {
        id = R.id.f9;
        break missingId;
      }
      // A ClassCastException results if the T1 root is not a RelativeLayout.
      return new ItemIncomeExpendListBinding((RelativeLayout) rootView, divider, titleView, dateView, amountView, balanceView);
    }
    // Reached only by a break, which has set id first.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
