package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Typed references to the views of this layout. The private constructor means bind() is the only
 * way to get one, and it requires all four children.
 */
public final class AcAuthLoginBinding implements RootViewProvider {
  @m0_2
  public final LinearLayout rootLayout;

  @m0_2
  public final TextView titleText;

  @m0_2
  public final ImageView logoImage;

  @m0_2
  public final TextView hintText;

  @m0_2
  public final Spinner accountSpinner;

  private AcAuthLoginBinding(@m0_2 LinearLayout rootLayout, @m0_2 TextView titleText,
      @m0_2 ImageView logoImage, @m0_2 TextView hintText, @m0_2 Spinner accountSpinner) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.hintText = hintText;
    this.accountSpinner = accountSpinner;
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
  public static AcAuthLoginBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static AcAuthLoginBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The view is attached here rather than through inflate(), so bind() always receives the
    // layout root. Passing attachToParent=true requires a non-null parent.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static AcAuthLoginBinding bind(@m0_2 View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order. The first null result breaks out with id still set, so only that
    // one ID is reported.
    missingId: {
      id = R.id.b0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Y0;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.F8;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.W9;
      Spinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountSpinner == null) {
        break missingId;
      }

      // Unlike the children, the root's type is checked only by this cast. It throws
      // ClassCastException if the root is not a LinearLayout.
      return new AcAuthLoginBinding((LinearLayout) rootView, titleText, logoImage, hintText,
          accountSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
