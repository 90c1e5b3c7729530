/*
 * Binds a RelativeLayout-rooted item that holds two images and two text views, exposing each as a
 * final field. Both inflate overloads inflate the layout and then delegate to bind. bind checks
 * the four children in turn and throws a NullPointerException naming the first one it cannot find.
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

public final class ItemBenefitDailyBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * The parameter order matches the order in which bind finds the views: left image, right image,
   * left text, right text.
   */
  private ItemBenefitDailyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @NonNull
  public RelativeLayout getRootLayout() { return rootView; }

  @Override
  @NonNull
  public View getRoot() { return rootView; }

  @NonNull
  public static ItemBenefitDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is this layout's root. Attaching is done
    // manually below, and only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.g1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitDailyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Falls through to the error path on the first null lookup. For example, if l2 is missing, id
    // holds l2 and m2 is never looked up.
    missingId: {
      id = R.id.j2;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, R.id.j2);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.k2;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, R.id.k2);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.l2;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, R.id.l2);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.m2;
      TextView tvRight = ViewBindings.findChildViewById(rootView, R.id.m2);
      if (tvRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ItemBenefitDailyBinding((RelativeLayout) rootView, imgLeft, imgRight, tvLeft,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
