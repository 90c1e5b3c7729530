/*
 * Holds typed references to a RelativeLayout root and six required child views of one layout
 * resource, among them a ScrollView and two LinearLayouts. bind casts the root to RelativeLayout,
 * so the layout's root element must be that class. All six children are resolved by id before the
 * private constructor runs, so a returned binding has no null field.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class AcCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ScrollView categoryScroll;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView titleText;

  private AcCategoryBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView bannerImage,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout tabContainer,
      @NonNull ScrollView categoryScroll, @NonNull LinearLayout listContainer,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.bannerImage = bannerImage;
    this.contentFrame = contentFrame;
    this.tabContainer = tabContainer;
    this.categoryScroll = categoryScroll;
    this.listContainer = listContainer;
    this.titleText = titleText;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AcCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root; with a parent, the root still gets
    // layout params built for it.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCategoryBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The search stops at the first null lookup, e.g. a missing R.id.x7 stops it before R.id.S7,
      // R.id.aa and R.id.mc are tried, and id stays R.id.x7 for the message.
      id = R.id.o5;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.w7;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.x7;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.S7;
      ScrollView categoryScroll = ViewBindings.findChildViewById(rootView, id);
      if (categoryScroll == null) {
        break missingId;
      }

      id = R.id.aa;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root not of RelativeLayout throws
      // ClassCastException here.
      return new AcCategoryBinding((RelativeLayout) rootView, bannerImage, contentFrame,
          tabContainer, categoryScroll, listContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
