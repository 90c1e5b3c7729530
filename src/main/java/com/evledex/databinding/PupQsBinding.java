/*
 * Wraps a layout whose only bound view is its FrameLayout root. inflate creates the layout from
 * its resource and passes it to bind, and getRoot and getContainer return that same root.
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

public final class PupQsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private PupQsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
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
  public static PupQsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupQsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is added to the parent
    // only when asked.
    View root = inflater.inflate(R.layout.pup_qs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupQsBinding bind(@NonNull View rootView) {
    // A null view is rejected up front because nothing else in bind would touch it before
    // construction.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Non-FrameLayout roots fail here with ClassCastException.
    return new PupQsBinding((FrameLayout) rootView);
  }
}
