/*
 * Wraps a layout whose only bound view is its FrameLayout root. Callers either inflate the
 * resource, which then calls bind, or bind an existing view. getRoot and getContainer both hand
 * back that same root.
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

public final class PopRewardTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private PopRewardTipsBinding(@NonNull FrameLayout rootView) {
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
  public static PopRewardTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRewardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated layout root, not the parent, comes back and is bound.
    View root = inflater.inflate(R.layout.pop_reward_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRewardTipsBinding bind(@NonNull View rootView) {
    // With no child views to look up, this check is the only validation of the incoming view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a FrameLayout, otherwise ClassCastException.
    return new PopRewardTipsBinding((FrameLayout) rootView);
  }
}
