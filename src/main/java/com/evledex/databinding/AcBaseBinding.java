/*
 * Holds typed references to a LinearLayout root and five required child views of one layout
 * resource, one of them the app's own LoadingFramLayout. Both inflate overloads pass the inflated
 * root to bind, which looks up each child by id in a fixed order and builds the instance only once
 * all are present.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.LoadingFramLayout;

import androidx.viewbinding.ViewBinding;

public final class AcBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LoadingFramLayout loadingLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private AcBaseBinding(@NonNull LinearLayout rootLayout, @NonNull LoadingFramLayout loadingLayout,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView avatarImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.loadingLayout = loadingLayout;
    this.contentFrame = contentFrame;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns the same root as getRoot, typed for direct LinearLayout use.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AcBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the root, not the parent; attaching
    // happens just below.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBaseBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.d;
      // findChildViewById is generic, so the view is cast to LoadingFramLayout on assignment; a
      // view of another class under this id throws ClassCastException rather than reaching the
      // missing-view message.
      LoadingFramLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.e;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.g;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.h;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.i;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the root cast fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      return new AcBaseBinding((LinearLayout) rootView, loadingLayout, contentFrame, avatarImage,
          titleText, subtitleText);
    }
    // Reached only through a break, with id holding the first failing lookup, e.g. R.id.g if the
    // image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
