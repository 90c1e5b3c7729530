package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;
import com.evledex.uis.widget.LoadingFramLayout;

import plugin.view.RootViewProvider;

/**
 * Typed references to the views of this layout, including the custom LoadingFramLayout. All five
 * children must exist under the root for bind() to return.
 */
public final class AcBaseBinding implements RootViewProvider {
  @m0_2
  public final LinearLayout rootLayout;

  @m0_2
  public final LoadingFramLayout loadingLayout;

  @m0_2
  public final FrameLayout contentFrame;

  @m0_2
  public final AppCompatImageView avatarImage;

  @m0_2
  public final TextView titleText;

  @m0_2
  public final TextView subtitleText;

  private AcBaseBinding(@m0_2 LinearLayout rootLayout, @m0_2 LoadingFramLayout loadingLayout,
      @m0_2 FrameLayout contentFrame, @m0_2 AppCompatImageView avatarImage,
      @m0_2 TextView titleText, @m0_2 TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.loadingLayout = loadingLayout;
    this.contentFrame = contentFrame;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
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
  public static AcBaseBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static AcBaseBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // inflate() is told not to attach, which keeps the returned view the layout root. Attachment
    // follows only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static AcBaseBinding bind(@m0_2 View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.d;
      // findChildViewById is generic, so the view's class is checked only at this assignment. A
      // view with this ID of another class throws ClassCastException rather than counting as
      // missing.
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
      // The declared type is AppCompatImageView, so a plain ImageView at this ID fails the same
      // cast.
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

      // The root must be a LinearLayout. The cast runs only after every child lookup has
      // succeeded.
      return new AcBaseBinding((LinearLayout) rootView, loadingLayout, contentFrame, avatarImage,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
