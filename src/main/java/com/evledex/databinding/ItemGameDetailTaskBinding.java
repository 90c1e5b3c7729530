/*
 * Binds the views of one task row in a game detail screen under a LinearLayout root: four text
 * views and a TaskStatusButton. The inflate overloads build the row and delegate to bind. bind
 * resolves the five children in a fixed order, then builds an instance whose final fields are all
 * non-null. If a child is missing, it throws with the resource name of the first one that failed.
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
import com.evledex.uis.widget.TaskStatusButton;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TaskStatusButton taskButton;

  @NonNull
  public final TextView rewardText;

  private ItemGameDetailTaskBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView descText, @NonNull TextView statusText,
      @NonNull TaskStatusButton taskButton, @NonNull TextView rewardText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.descText = descText;
    this.statusText = statusText;
    this.taskButton = taskButton;
    this.rewardText = rewardText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Typed accessor for the root; returns the same object as getRoot.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGameDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so the root receives no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is given to the inflater only for layout params. Attaching it here would make
    // inflate return the parent, not the row, which bind would then misread.
    View root = inflater.inflate(R.layout.H1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailTaskBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // Lookups stop at the first absent view. For instance, when the status text is found but the
      // task button is not, id stays at R.id.rb and the reward text is never searched.
      id = R.id.e5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pb;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.qb;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.rb;
      TaskStatusButton taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      id = R.id.sb;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // All five children exist at this point. The root cast to LinearLayout is the last step that
      // can fail.
      return new ItemGameDetailTaskBinding((LinearLayout) rootView, titleText, descText,
          statusText, taskButton, rewardText);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
