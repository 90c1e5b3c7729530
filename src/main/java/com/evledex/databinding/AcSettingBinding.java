/*
 * Binds a LinearLayout-rooted tree holding three LinearLayout children and three TextView
 * children, and exposes each through a public final field. bind checks the six ids in a fixed
 * order, the three layouts first. It throws with the name of the first id it cannot find, so a
 * returned binding has every field set.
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

import androidx.viewbinding.ViewBinding;

public final class AcSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final LinearLayout itemOneLayout;

  @NonNull
  public final LinearLayout itemThreeLayout;

  @NonNull
  public final LinearLayout itemTwoLayout;

  /**
   * Arguments come as three LinearLayouts and then three TextViews, each group in one-two-three
   * order. Because the types repeat, swapping two within a group compiles and binds the wrong
   * views, so edits here and in bind must move together.
   */
  private AcSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemOneLayout,
      @NonNull LinearLayout itemTwoLayout, @NonNull LinearLayout itemThreeLayout,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.itemOneLayout = itemOneLayout;
    this.itemThreeLayout = itemThreeLayout;
    this.itemTwoLayout = itemTwoLayout;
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

  /**
   * Inflates without a parent and without attaching, leaving the caller to add the root to a
   * container.
   */
  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.H, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layouts are searched first, so a tree missing both an item layout and a label reports the
   * layout's id.
   */
  @NonNull
  public static AcSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.x0;
      LinearLayout itemOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOneLayout == null) {
        break missingId;
      }

      id = R.id.y0;
      LinearLayout itemTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLayout == null) {
        break missingId;
      }

      id = R.id.z0;
      LinearLayout itemThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeLayout == null) {
        break missingId;
      }

      id = R.id.A0;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.B0;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.C0;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only here, after all six lookups succeed.
      return new AcSettingBinding((LinearLayout) rootView, itemOneLayout, itemTwoLayout,
          itemThreeLayout, labelOne, labelTwo, labelThree);
    }
    // Only a break reaches this line, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
