/*
 * Binds layout R.layout.m3, whose LinearLayout root holds a CheckBox, an ImageView, four
 * TextViews, three nested LinearLayouts and two divider views. The inflate overloads inflate the
 * layout, attach it to parent only on request, and pass the root to bind. bind looks up the eleven
 * children in a fixed order and builds the object only if all are present. A missing child stops
 * the search at its id and raises a NullPointerException carrying that id's resource name.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutRechargeCpsDiscountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.o1; a view of another class there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * The three LinearLayout fields are sub-containers of the root, so the views under R.id.b7,
   * R.id.c7 and R.id.u7 must be LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.Z7 and R.id.a8.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView fourthLabel;

  /**
   * Private; bind is the only caller and passes the eleven children in lookup order after checking
   * each for null.
   */
  private LayoutRechargeCpsDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView firstLabel, @NonNull ImageView image,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull TextView fourthLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstLabel = firstLabel;
    this.image = image;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeCpsDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeCpsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent contributes only layout params; the next step
    // adds the root and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.m3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeCpsDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: with R.id.o1 through R.id.L2 present and R.id.b7 absent, the block exits after five
    // successful lookups with id equal to R.id.b7, and the remaining six ids are never searched.
    missingId: {
      id = R.id.o1;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.x1;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.y1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // R.id.I2, R.id.L2, R.id.c7, R.id.u7, R.id.a8 and R.id.o9 are also bound by
      // LayoutRechargeKcoinDiscountBinding; lookups search only under this rootView, so each
      // layout's views are found independently.
      id = R.id.I2;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.L2;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.b7;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.c7;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.u7;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.Z7;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.a8;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.o9;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // The LinearLayout cast is the final check; a root of another class throws
      // ClassCastException here, after all eleven lookups have succeeded.
      return new LayoutRechargeCpsDiscountBinding((LinearLayout) rootView, checkBox, firstLabel,
          image, secondLabel, thirdLabel, firstLayout, secondLayout, thirdLayout, firstDivider,
          secondDivider, fourthLabel);
    }
    // Converts the int id to its resource name so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
