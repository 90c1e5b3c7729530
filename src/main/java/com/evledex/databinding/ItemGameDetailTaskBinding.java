package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;
import com.evledex.uis.widget.TaskStatusButton;

import plugin.view.RootViewProvider;

/**
 * Binding for a game task row: four text views and a TaskStatusButton under a LinearLayout root,
 * all required.
 */
public final class ItemGameDetailTaskBinding implements RootViewProvider {
  @m0_2
  public final LinearLayout rootLayout;

  @m0_2
  public final TextView titleText;

  @m0_2
  public final TextView descText;

  @m0_2
  public final TextView statusText;

  @m0_2
  public final TaskStatusButton taskButton;

  @m0_2
  public final TextView rewardText;

  private ItemGameDetailTaskBinding(@m0_2 LinearLayout rootLayout, @m0_2 TextView titleText,
      @m0_2 TextView descText, @m0_2 TextView statusText,
      @m0_2 TaskStatusButton taskButton, @m0_2 TextView rewardText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.descText = descText;
    this.statusText = statusText;
    this.taskButton = taskButton;
    this.rewardText = rewardText;
  }

  @m0_2
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @m0_2
  public View getRoot() {
    return rootLayout;
  }

  @m0_2
  public static ItemGameDetailTaskBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemGameDetailTaskBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row itself comes back and not parent.
    View root = inflater.inflate(R.layout.H1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemGameDetailTaskBinding bind(@m0_2 View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Ids are checked in field order, and only the first missing view is reported.
    missingId: {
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

      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemGameDetailTaskBinding((LinearLayout) rootView, titleText, descText,
          statusText, taskButton, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
