/*
 * Turns layout R.layout.U1 into typed fields: a LinearLayout root with three RelativeLayout
 * children at R.id.h6, R.id.i6 and R.id.j6. inflate builds the tree and passes its root to bind.
 * bind checks the children in that order and stops at the first one missing. The
 * NullPointerException message names that one ID.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemIndexFixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout firstItem;

  @NonNull
  public final RelativeLayout secondItem;

  @NonNull
  public final RelativeLayout thirdItem;

  private ItemIndexFixBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout firstItem,
      @NonNull RelativeLayout secondItem, @NonNull RelativeLayout thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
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
  public static ItemIndexFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the U1 root itself for bind, while a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.U1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexFixBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null records its ID and leaves the block. For example, with h6
    // found and i6 absent, id is R.id.i6 and j6 is never checked.
    missingId: {
      // Each child must be a RelativeLayout, or the inferred cast throws a ClassCastException
      // instead of returning null.
      RelativeLayout firstItem = ViewBindings.findChildViewById(rootView, R.id.h6);
      if (firstItem == null) {
        id = R.id.h6;
        break missingId;
      }
      RelativeLayout secondItem = ViewBindings.findChildViewById(rootView, R.id.i6);
      if (secondItem == null) {
        id = R.id.i6;
        break missingId;
      }
      RelativeLayout thirdItem = ViewBindings.findChildViewById(rootView, R.id.j6);
      if (thirdItem == null) {
        id = R.id.j6;
        break missingId;
      }
      // The root cast throws a ClassCastException unless the U1 root is a LinearLayout.
      return new ItemIndexFixBinding((LinearLayout) rootView, firstItem, secondItem, thirdItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
