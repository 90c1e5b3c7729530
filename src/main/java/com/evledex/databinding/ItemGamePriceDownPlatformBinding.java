/*
 * Binds layout R.layout.P1, whose root is a single TextView. inflate creates it and bind
 * null-checks it and casts it without searching for any children.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGamePriceDownPlatformBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  private ItemGamePriceDownPlatformBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePriceDownPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePriceDownPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the TextView itself, so bind casts the right view even when a
    // parent is given for layout params.
    View root = inflater.inflate(R.layout.P1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePriceDownPlatformBinding bind(@NonNull View rootView) {
    // A null view fails here with a "rootView" message rather than being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView throws a ClassCastException.
    return new ItemGamePriceDownPlatformBinding((TextView) rootView);
  }
}
