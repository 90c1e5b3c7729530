/*
 * Binds layout t2, whose only bound view is its FrameLayout root; bind does no child lookups and
 * only checks the view and casts it.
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

public final class ItemOpenServerTestListFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private ItemOpenServerTestListFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemOpenServerTestListFooterBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail with a NullPointerException named rootView rather
    // than producing a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new ItemOpenServerTestListFooterBinding((FrameLayout) rootView);
  }

  @NonNull
  public static ItemOpenServerTestListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenServerTestListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
