/*
 * Binds layout y2, a LinearLayout root with an ImageView and a TextView, to typed fields. bind
 * looks up L5 and then Zb and throws with the name of the first one missing.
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

public final class ItemPreviewRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView rewardText;

  private ItemPreviewRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.icon =icon;
    this.rewardText =rewardText;
  }

  @NonNull
  public static ItemPreviewRewardBinding bind(@NonNull View view) {
    // Reassigned before each search so the failure message names the child that was absent.
    int id;
    id = R.id.L5;
    // If L5 is missing, Zb is never searched and the message names L5.
    ImageView icon=ViewBindings.findChildViewById(view, id);
    if (icon!=null) {
      id = R.id.Zb;
      TextView rewardText=ViewBindings.findChildViewById(view, id);
      if (rewardText!=null) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemPreviewRewardBinding((LinearLayout)view, icon, rewardText);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemPreviewRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters without attaching it, so root
    // stays the item view.
    View root = inflater.inflate(R.layout.y2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached, and nothing reaches addView.
    return inflate(inflater, null, false);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
