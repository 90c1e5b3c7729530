/*
 * Binds layout R.layout.N1, whose root is itself a TextView with no looked-up children. inflate
 * builds that view and bind just checks it for null and casts it.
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

public final class ItemGameGiftObtainConditionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  private ItemGameGiftObtainConditionBinding(@NonNull TextView rootView) {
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
  public static ItemGameGiftObtainConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameGiftObtainConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached hands bind the TextView itself; attaching the TextView afterwards keeps
    // the return value from becoming the parent.
    View root = inflater.inflate(R.layout.N1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameGiftObtainConditionBinding bind(@NonNull View rootView) {
    // The check gives a clear "rootView" message for a null argument, before the cast could pass
    // the null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws a ClassCastException here.
    return new ItemGameGiftObtainConditionBinding((TextView) rootView);
  }
}
