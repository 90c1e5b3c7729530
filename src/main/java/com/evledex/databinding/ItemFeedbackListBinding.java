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

import plugin.view.RootViewProvider;

/**
 * Binding for a feedback list row: four required text views under a LinearLayout root.
 */
public final class ItemFeedbackListBinding implements RootViewProvider {
  @m0_2
  public final LinearLayout rootLayout;

  @m0_2
  public final TextView titleText;

  @m0_2
  public final TextView contentText;

  @m0_2
  public final TextView timeText;

  @m0_2
  public final TextView replyText;

  private ItemFeedbackListBinding(@m0_2 LinearLayout rootLayout, @m0_2 TextView titleText,
      @m0_2 TextView contentText, @m0_2 TextView timeText, @m0_2 TextView replyText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.replyText = replyText;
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
  public static ItemFeedbackListBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemFeedbackListBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row, not parent.
    View root = inflater.inflate(R.layout.C1, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemFeedbackListBinding bind(@m0_2 View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // The four lookups run in order, and the first missing one ends the block. Later ids are not
    // checked.
    missingId: {
      id = R.id.a5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.b5;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.d5;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemFeedbackListBinding((LinearLayout) rootView, titleText, contentText, timeText,
          replyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
