/*
 * Turns layout R.layout.K1 into typed fields, with the same structure as the body binding: a
 * LinearLayout root holding one R.id.B3 child that is bound as an ItemGameGiftItemBinding. Both
 * inflate overloads end in bind, which checks for the child before building the binding.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameGiftFootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemGameGiftItemBinding giftItem;

  private ItemGameGiftFootBinding(@NonNull LinearLayout rootView,
      @NonNull ItemGameGiftItemBinding giftItem) {
    this.rootView = rootView;
    this.giftItem = giftItem;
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
  public static ItemGameGiftFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameGiftFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below only when asked, so
    // the value passed to bind is the new root and not the parent.
    View root = inflater.inflate(R.layout.K1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameGiftFootBinding bind(@NonNull View rootView) {
    // If R.id.B3 is absent, construction stops with its resource name. Otherwise
    // ItemGameGiftItemBinding.bind checks that nested layout's own required views next.
    View giftItem = ViewBindings.findChildViewById(rootView, R.id.B3);
    if (giftItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.B3)));
    }
    ItemGameGiftItemBinding binding = ItemGameGiftItemBinding.bind(giftItem);
    return new ItemGameGiftFootBinding((LinearLayout) rootView, binding);
  }
}
