/*
 * Binds a row whose root view is the only view it exposes. bind performs no child lookup: it casts
 * the root to LinearLayout and stores it in both fields. As a result, rootLayout and notifyLayout
 * are always the same object. The inflate overloads create the row and pass it to bind.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailPriceDownNotifyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout notifyLayout;

  private ItemGameDetailPriceDownNotifyLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout notifyLayout) {
    this.rootLayout = rootLayout;
    this.notifyLayout = notifyLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns the same reference as notifyLayout and getRoot.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGameDetailPriceDownNotifyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailPriceDownNotifyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when asked, the row is added to it afterwards.
    View root = inflater.inflate(R.layout.G1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailPriceDownNotifyLayoutBinding bind(@NonNull View rootView) {
    // The only failure bind checks for itself is a null root. A non-LinearLayout root fails at the
    // cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout notifyLayout = (LinearLayout) rootView;

    // The same cast root is passed for both parameters, so code may use either field
    // interchangeably.
    return new ItemGameDetailPriceDownNotifyLayoutBinding(notifyLayout, notifyLayout);
  }
}
