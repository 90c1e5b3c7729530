/*
 * Wraps a view tree whose root is a FrameLayout and exposes that root under two fields, rootView
 * and contentView, which always refer to the same object; no child lookups are made.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class AcRechargeBaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  private AcRechargeBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRechargeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRechargeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.E, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRechargeBaseBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException naming the argument. Casting null succeeds, so
    // without it the binding would be built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentView is the root itself, so any other root type fails here with ClassCastException.
    FrameLayout contentView = (FrameLayout) rootView;

    return new AcRechargeBaseBinding((FrameLayout) rootView, contentView);
  }
}
