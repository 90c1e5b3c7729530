/*
 * Binds layout R.layout.O1, a LinearLayout root with no looked-up children. contentLayout and
 * rootView end up as the same object, so code may use either name to reach the root. inflate
 * creates the view and bind checks it for null before casting.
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

public final class ItemGamePriceDownNotifyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private ItemGamePriceDownNotifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePriceDownNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePriceDownNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the O1 root rather than the parent, which is the view bind
    // needs; attaching follows only when requested.
    View root = inflater.inflate(R.layout.O1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePriceDownNotifyLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null argument fails with the "rootView" message instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root itself is cast, so the content field refers to the same
    // view as rootView.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new ItemGamePriceDownNotifyLayoutBinding((LinearLayout) rootView, contentLayout);
  }
}
