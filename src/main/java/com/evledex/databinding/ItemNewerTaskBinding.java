/*
 * Binds layout r2, a RelativeLayout root holding an ImageView and three TextViews, to typed
 * fields. Either inflate overload ends in bind, which looks up T5, Ac, Bc and Ec in that order and
 * only builds the instance when all four exist. Any absent child produces an exception carrying
 * its resource name.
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

public final class ItemNewerTaskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemNewerTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.icon =icon;
    this.titleText =titleText;
    this.subtitleText =subtitleText;
    this.rewardText =rewardText;
  }

  @NonNull
  public static ItemNewerTaskBinding bind(@NonNull View view) {
    // id is overwritten before each search so the exception reports the first missing child. For
    // example, a missing Bc after T5 and Ac succeed leaves id at Bc, and Ec is not searched.
    int id;
    id = R.id.T5;
    ImageView icon=ViewBindings.findChildViewById(view, id);
    if (icon!=null) {
      id = R.id.Ac;
      TextView titleText=ViewBindings.findChildViewById(view, id);
      if (titleText!=null) {
        id = R.id.Bc;
        TextView subtitleText=ViewBindings.findChildViewById(view, id);
        if (subtitleText!=null) {
          id = R.id.Ec;
          TextView rewardText=ViewBindings.findChildViewById(view, id);
          if (rewardText!=null) {
            // Throws ClassCastException instead of returning if the root is not a RelativeLayout.
            return new ItemNewerTaskBinding((RelativeLayout)view, icon, titleText, subtitleText, rewardText);
          }
        }
      }
    }
    // getResourceName turns the int id into its readable name so the failure shows which view the
    // layout lacks.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemNewerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false defers attaching to the addView call
    // below.
    View root = inflater.inflate(R.layout.r2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewerTaskBinding inflate(@NonNull LayoutInflater inflater) {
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
