/*
 * Turns layout R.layout.J1 into typed fields. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds the R.id.B3 child and binds it through
 * ItemGameGiftItemBinding.bind, so that nested layout's required views are checked as well. The
 * root must be a LinearLayout, and a missing child ends in a NullPointerException that names the
 * resource.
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

public final class ItemGameGiftBodyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemGameGiftItemBinding giftItem;

  private ItemGameGiftBodyBinding(@NonNull LinearLayout rootView,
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
  public static ItemGameGiftBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameGiftBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while still returning the inflated
    // root, not the parent, so bind gets this layout's own root; a true flag with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.J1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameGiftBodyBinding bind(@NonNull View rootView) {
    // A null result means no descendant of rootView carries R.id.B3, and the message then gives
    // that ID's resource name.
    View giftItem = ViewBindings.findChildViewById(rootView, R.id.B3);
    if (giftItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.B3)));
    }
    // Any required view missing inside the nested layout throws from this call, before this
    // binding is built.
    ItemGameGiftItemBinding binding = ItemGameGiftItemBinding.bind(giftItem);
    return new ItemGameGiftBodyBinding((LinearLayout) rootView, binding);
  }
}
