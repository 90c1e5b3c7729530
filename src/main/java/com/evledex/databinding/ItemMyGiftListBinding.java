/*
 * Binds layout p2, whose root is a RelativeLayout, to typed fields for four TextViews, an
 * ImageView and an inner LinearLayout. Both inflate overloads funnel into bind, which resolves
 * every child by id before building the instance, so a constructed object never holds a null view.
 * Fields are final and set once, so the binding mirrors exactly one inflated tree.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMyGiftListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Unlike rootView, this container is found by id r4 as a child of the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ItemMyGiftListBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull LinearLayout contentLayout, @NonNull ImageView icon,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.firstText =firstText;
    this.secondText =secondText;
    this.contentLayout =contentLayout;
    this.icon =icon;
    this.thirdText =thirdText;
    this.fourthText =fourthText;
  }

  @NonNull
  public static ItemMyGiftListBinding bind(@NonNull View view) {
    // Tracks the id currently being searched so the failure path can name whichever child was
    // missing.
    int id;
    id = R.id.p4;
    // Search order is p4, q4, r4, u4, v4, y4. If u4 is absent, id is left at u4, the thrown
    // message names it, and v4 and y4 are never searched.
    TextView firstText=ViewBindings.findChildViewById(view, id);
    if (firstText!=null) {
      id = R.id.q4;
      TextView secondText=ViewBindings.findChildViewById(view, id);
      if (secondText!=null) {
        id = R.id.r4;
        LinearLayout contentLayout=ViewBindings.findChildViewById(view, id);
        if (contentLayout!=null) {
          id = R.id.u4;
          ImageView icon=ViewBindings.findChildViewById(view, id);
          if (icon!=null) {
            id = R.id.v4;
            TextView thirdText=ViewBindings.findChildViewById(view, id);
            if (thirdText!=null) {
              id = R.id.y4;
              TextView fourthText=ViewBindings.findChildViewById(view, id);
              if (fourthText!=null) {
                // Casting the root throws ClassCastException if the layout's top-level view is not
                // a RelativeLayout.
                return new ItemMyGiftListBinding((RelativeLayout)view, firstText, secondText, contentLayout, icon, thirdText, fourthText);
              }
            }
          }
        }
      }
    }
    // Only reached through a null lookup, so id here is always the first missing child.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemMyGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by inflate, so bind receives the
    // item root, not parent.
    View root = inflater.inflate(R.layout.p2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
