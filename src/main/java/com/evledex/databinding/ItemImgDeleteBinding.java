/*
 * Binds layout R.layout.S1, a FrameLayout root with two ImageViews at R.id.j5 and R.id.k5. inflate
 * produces the view tree and bind looks both children up, j5 first. The first one missing stops
 * binding and becomes the NullPointerException's message, and the constructor only runs when both
 * are found.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemImgDeleteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView deleteView;

  private ItemImgDeleteBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView deleteView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.deleteView = deleteView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the S1 root rather than the parent; the code attaches
    // it itself below.
    View root = inflater.inflate(R.layout.S1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both failures one exit. If j5 is present but k5 is not, id becomes
    // R.id.k5 and the throw after the block reports it.
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.j5);
      if (imageView == null) {
        id = R.id.j5;
        break missingId;
      }
      ImageView deleteView = ViewBindings.findChildViewById(rootView, R.id.k5);
      if (deleteView == null) {
        id = R.id.k5;
        break missingId;
      }
      // The cast requires the S1 root to be a FrameLayout, and otherwise throws a
      // ClassCastException.
      return new ItemImgDeleteBinding((FrameLayout) rootView, imageView, deleteView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
