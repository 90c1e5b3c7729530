/*
 * Binds layout w2, a RelativeLayout root with an ImageView and two TextViews, to typed fields.
 * bind searches n5, l9 and Jd in that order and stops at the first absent view. Both inflate
 * overloads hand their result to bind.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPermissionSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemPermissionSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.icon =icon;
    this.titleText =titleText;
    this.subtitleText =subtitleText;
  }

  @NonNull
  public static ItemPermissionSettingBinding bind(@NonNull View view) {
    // Updated before each search so that, on failure, it names the child that was not found.
    int id;
    id = R.id.n5;
    // If n5 is found but l9 is missing, id stays at l9, Jd is never searched, and the message
    // names l9.
    ImageView icon=ViewBindings.findChildViewById(view, id);
    if (icon!=null) {
      id = R.id.l9;
      TextView titleText=ViewBindings.findChildViewById(view, id);
      if (titleText!=null) {
        id = R.id.Jd;
        TextView subtitleText=ViewBindings.findChildViewById(view, id);
        if (subtitleText!=null) {
          // Throws ClassCastException if the root is not a RelativeLayout.
          return new ItemPermissionSettingBinding((RelativeLayout)view, icon, titleText, subtitleText);
        }
      }
    }
    // Runs only when a lookup returned null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the item view, while parent still provides layout
    // parameters.
    View root = inflater.inflate(R.layout.w2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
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
