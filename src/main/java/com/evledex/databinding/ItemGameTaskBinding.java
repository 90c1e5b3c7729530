/*
 * Turns layout R.layout.Q1 into typed fields: a LinearLayout root holding one ImageView and three
 * TextViews. inflate builds the tree and passes the root to bind. bind searches for each child in
 * the order f5, g5, h5, i5 and stops at the first one missing. The missing ID is collected in a
 * labeled block, so one throw covers every case.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  private ItemGameTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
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
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the Q1 root, which bind needs. With a parent given, it still
    // sizes the root from the parent's layout params.
    View root = inflater.inflate(R.layout.Q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTaskBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call. For example, if f5 and g5 are found
    // but h5 is not, id is R.id.h5 and i5 is never searched.
    missingId: {
      // The declared type drives the generic result. A view at this ID that is not an ImageView
      // causes a ClassCastException here, not a null.
      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.f5);
      if (iconView == null) {
        id = R.id.f5;
        break missingId;
      }
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.g5);
      if (titleView == null) {
        id = R.id.g5;
        break missingId;
      }
      TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.h5);
      if (subtitleView == null) {
        id = R.id.h5;
        break missingId;
      }
      TextView priceView = ViewBindings.findChildViewById(rootView, R.id.i5);
      if (priceView == null) {
        id = R.id.i5;
        break missingId;
      }
      // The root cast throws a ClassCastException when the Q1 root is not a LinearLayout.
      return new ItemGameTaskBinding((LinearLayout) rootView, iconView, titleView, subtitleView,
          priceView);
    }
    // The resource name, not the raw integer, goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
