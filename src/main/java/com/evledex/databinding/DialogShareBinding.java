/*
 * Holds typed references to the views of layout R.layout.x0, whose root is a LinearLayout with
 * five image views, a progress bar and five text views. Callers get an instance from inflate or
 * inflateWithParent, which inflate the layout and pass its root to bind, or they call bind on a
 * view tree they already have. bind looks up each child by id in a fixed order and stops at the
 * first absent one, so a returned binding has all twelve fields set. The constructor is private
 * and only bind calls it.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Only bind reaches this, after every lookup has returned a view, so no argument is null here.
   */
  private DialogShareBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
      @NonNull ProgressBar progressBar, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5) {
    this.rootLayout = rootLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.progressBar = progressBar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers can use layout methods
   * without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static DialogShareBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while returning the inflated root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.x0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any expected id, so a layout edit that drops a view
    // fails here at inflation.
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both R.id.W2 and R.id.X2 were absent, only R.id.W2 would
      // be reported.
      id = R.id.W2;
      ImageView image1 = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (image1 == null) {
        break missingId;
      }

      id = R.id.X2;
      ImageView image2 = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (image2 == null) {
        break missingId;
      }

      id = R.id.Y2;
      ImageView image3 = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (image3 == null) {
        break missingId;
      }

      id = R.id.Z2;
      ImageView image4 = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (image4 == null) {
        break missingId;
      }

      id = R.id.a3;
      ImageView image5 = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (image5 == null) {
        break missingId;
      }

      // If a view with this id exists but is not a ProgressBar, the cast throws ClassCastException
      // instead of the missing-view exception; the same holds for each cast here.
      id = R.id.b3;
      ProgressBar progressBar = ((ProgressBar) ViewBindings.findChildViewById(rootView, id));
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView text1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text1 == null) {
        break missingId;
      }

      id = R.id.d3;
      TextView text2 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text2 == null) {
        break missingId;
      }

      id = R.id.e3;
      TextView text3 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text3 == null) {
        break missingId;
      }

      id = R.id.f3;
      TextView text4 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text4 == null) {
        break missingId;
      }

      id = R.id.h3;
      TextView text5 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text5 == null) {
        break missingId;
      }

      // rootView is cast only after all eleven lookups succeed, so a root that is not a
      // LinearLayout fails last, with ClassCastException.
      return new DialogShareBinding((LinearLayout) rootView, image1, image2, image3, image4, image5,
          progressBar, text1, text2, text3, text4, text5);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
