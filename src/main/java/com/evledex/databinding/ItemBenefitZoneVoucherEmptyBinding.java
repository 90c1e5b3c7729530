/*
 * Binds a FrameLayout-rooted empty-state item with one title text view. The inflate overloads end
 * in bind, which looks up the title and throws a NullPointerException naming its resource ID if it
 * is absent.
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

public final class ItemBenefitZoneVoucherEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemBenefitZoneVoucherEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitZoneVoucherEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitZoneVoucherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.o1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitZoneVoucherEmptyBinding bind(@NonNull View rootView) {
    // With a single child, the resource ID is used directly in both the lookup and the error
    // message instead of being kept in a variable.
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.Q7);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.Q7);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws a ClassCastException.
    return new ItemBenefitZoneVoucherEmptyBinding((FrameLayout) rootView, tvTitle);
  }
}
