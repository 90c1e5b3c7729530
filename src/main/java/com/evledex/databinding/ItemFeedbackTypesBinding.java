package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBindings;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding for one feedback-type choice: a FrameLayout holding a single required RadioButton.
 */
public final class ItemFeedbackTypesBinding implements RootViewProvider {
  @m0_2
  public final FrameLayout rootLayout;

  @m0_2
  public final RadioButton typeButton;

  private ItemFeedbackTypesBinding(@m0_2 FrameLayout rootLayout,
      @m0_2 RadioButton typeButton) {
    this.rootLayout = rootLayout;
    this.typeButton = typeButton;
  }

  @m0_2
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @m0_2
  public View getRoot() {
    return rootLayout;
  }

  @m0_2
  public static ItemFeedbackTypesBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemFeedbackTypesBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.D1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemFeedbackTypesBinding bind(@m0_2 View rootView) {
    // Only one view is required, so its id is checked directly without a labeled block. A missing
    // button throws with its resource name.
    RadioButton typeButton = ViewBindings.findChildViewById(rootView, R.id.g6);
    if (typeButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.g6);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout or this cast throws.
    return new ItemFeedbackTypesBinding((FrameLayout) rootView, typeButton);
  }
}
