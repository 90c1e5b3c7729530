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

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Typed references to the views of this layout. Unlike the others, its root is a RelativeLayout,
 * and getRoot() and getRootLayout() both return it.
 */
public final class AcCategoryBinding implements RootViewProvider {
  @m0_2
  public final RelativeLayout rootLayout;

  @m0_2
  public final ImageView bannerImage;

  @m0_2
  public final FrameLayout contentFrame;

  @m0_2
  public final LinearLayout tabContainer;

  @m0_2
  public final ScrollView categoryScroll;

  @m0_2
  public final LinearLayout listContainer;

  @m0_2
  public final TextView titleText;

  private AcCategoryBinding(@m0_2 RelativeLayout rootLayout, @m0_2 ImageView bannerImage,
      @m0_2 FrameLayout contentFrame, @m0_2 LinearLayout tabContainer,
      @m0_2 ScrollView categoryScroll, @m0_2 LinearLayout listContainer,
      @m0_2 TextView titleText) {
    this.rootLayout = rootLayout;
    this.bannerImage = bannerImage;
    this.contentFrame = contentFrame;
    this.tabContainer = tabContainer;
    this.categoryScroll = categoryScroll;
    this.listContainer = listContainer;
    this.titleText = titleText;
  }

  @m0_2
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @m0_2
  public View getRoot() {
    return rootLayout;
  }

  @m0_2
  public static AcCategoryBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static AcCategoryBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment is a separate
    // addView, so the result is always the layout root, and attachToParent=true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static AcCategoryBinding bind(@m0_2 View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Children are searched below rootView, not the root itself. The first lookup to return null
      // stops the chain, and later views are never searched.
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

      // The root is cast to RelativeLayout. Reusing this with a layout whose root is another
      // ViewGroup throws ClassCastException even when every child is found.
      return new AcCategoryBinding((RelativeLayout) rootView, bannerImage, contentFrame,
          tabContainer, categoryScroll, listContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
