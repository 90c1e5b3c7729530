/*
 * Turns layout R.layout.L1 into typed fields: the R.id.B3 child bound as an
 * ItemGameGiftItemBinding, and a TextView at R.id.Na. bind checks the views in that order and
 * stops at the first missing one. It records that ID in a labeled block so that only one throw
 * statement builds the error.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameGiftHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemGameGiftItemBinding giftItem;

  @NonNull
  public final TextView titleView;

  private ItemGameGiftHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ItemGameGiftItemBinding giftItem, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.giftItem = giftItem;
    this.titleView = titleView;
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
  public static ItemGameGiftHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameGiftHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which is what bind expects; addView
    // then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.L1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameGiftHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out of this block. Reaching the throw below
    // therefore means exactly one ID is set, for example R.id.Na when R.id.B3 and its nested views
    // were all found.
    missingId: {
      View giftItem = ViewBindings.findChildViewById(rootView, R.id.B3);
      if (giftItem == null) {
        id = R.id.B3;
        break missingId;
      }
      // The nested bind runs before R.id.Na is looked up, so a fault inside the nested layout is
      // reported ahead of a missing Na.
      ItemGameGiftItemBinding binding_giftItem = ItemGameGiftItemBinding.bind(giftItem);
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.Na);
      if (titleView == null) {
        id = R.id.Na;
        break missingId;
      }
      return new ItemGameGiftHeadBinding((LinearLayout) rootView, binding_giftItem, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
