/*
 * Binds an inflated layout whose root is a RelativeLayout to four required children of types
 * BottemTabLayout, FrameLayout, DragLayout and plain View. inflate passes the inflated root to
 * bind. bind resolves the four IDs in order and throws on the first missing one, so a returned
 * binding has all fields set.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.BottemTabLayout;
import com.evledex.uis.widget.DragLayout;

import androidx.viewbinding.ViewBinding;

public final class AcMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final BottemTabLayout bottomTabLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DragLayout dragLayout;

  /**
   * Typed as plain View, so any view class under its ID is accepted and only absence fails.
   */
  @NonNull
  public final View extraView;

  private AcMainBinding(@NonNull RelativeLayout rootRelativeLayout,
      @NonNull BottemTabLayout bottomTabLayout, @NonNull FrameLayout contentFrame,
      @NonNull DragLayout dragLayout, @NonNull View extraView) {
    this.rootRelativeLayout = rootRelativeLayout;
    this.bottomTabLayout = bottomTabLayout;
    this.contentFrame = contentFrame;
    this.dragLayout = dragLayout;
    this.extraView = extraView;
  }

  @NonNull
  public RelativeLayout getRootRelativeLayout() {
    return rootRelativeLayout;
  }

  /**
   * Example: if R.id.d0 and R.id.e0 resolve but R.id.B7 does not, id is left at R.id.B7, R.id.be
   * is never looked up, and the exception names B7's resource.
   */
  @NonNull
  public static AcMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.d0;
      BottemTabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.e0;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.B7;
      DragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.be;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new AcMainBinding((RelativeLayout) rootView, bottomTabLayout, contentFrame, dragLayout,
          extraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that the returned view is the root, not parent. addView attaches it
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootRelativeLayout;
  }
}
