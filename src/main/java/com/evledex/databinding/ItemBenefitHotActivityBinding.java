/*
 * Binds a layout that exposes only its ConstraintLayout root, with no child lookups. Inflation
 * goes through the two inflate overloads into bind, which only checks for null and casts.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBenefitHotActivityBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  private ItemBenefitHotActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() { return rootView; }

  @Override
  @NonNull
  public View getRoot() { return rootView; }

  @NonNull
  public static ItemBenefitHotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitHotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding the view happens separately
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.h1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitHotActivityBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since no child lookup would otherwise touch it before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // 루트 뷰를 ConstraintLayout으로 형변환
    return new ItemBenefitHotActivityBinding((ConstraintLayout) rootView);
  }
}
