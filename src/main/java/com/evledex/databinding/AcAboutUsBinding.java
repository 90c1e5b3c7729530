/*
 * Holds typed references to a LinearLayout root and seven required child views of one layout
 * resource. Both inflate overloads end in bind, which finds every child by resource id and only
 * then calls the private constructor, so no instance exists with a null field. Each field is final
 * and set once, so a binding stays tied to the views found when it was built.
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

public final class AcAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final LinearLayout aboutItemOne;

  @NonNull
  public final LinearLayout aboutItemTwo;

  @NonNull
  public final LinearLayout aboutItemThree;

  @NonNull
  public final TextView copyrightText;

  private AcAboutUsBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageView logoImage, @NonNull TextView versionText,
      @NonNull LinearLayout aboutItemOne, @NonNull LinearLayout aboutItemTwo,
      @NonNull LinearLayout aboutItemThree, @NonNull TextView copyrightText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.versionText = versionText;
    this.aboutItemOne = aboutItemOne;
    this.aboutItemTwo = aboutItemTwo;
    this.aboutItemThree = aboutItemThree;
    this.copyrightText = copyrightText;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers can use it without a
   * cast.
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
  public static AcAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the parent only supplies layout params here,
    // and the root is added by hand below so that the returned view is the root rather than the
    // parent.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAboutUsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is written before each lookup so that a break leaves it naming the lookup that failed;
      // for example, if R.id.b is absent, id stays R.id.b and the later ids are never searched.
      id = R.id.a;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.c;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.t8;
      LinearLayout aboutItemOne = ViewBindings.findChildViewById(rootView, id);
      if (aboutItemOne == null) {
        break missingId;
      }

      id = R.id.v8;
      LinearLayout aboutItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (aboutItemTwo == null) {
        break missingId;
      }

      id = R.id.x8;
      LinearLayout aboutItemThree = ViewBindings.findChildViewById(rootView, id);
      if (aboutItemThree == null) {
        break missingId;
      }

      id = R.id.Sd;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here instead of the message below.
      return new AcAboutUsBinding((LinearLayout) rootView, contentLayout, logoImage, versionText,
          aboutItemOne, aboutItemTwo, aboutItemThree, copyrightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
