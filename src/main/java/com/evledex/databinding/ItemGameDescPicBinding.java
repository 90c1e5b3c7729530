package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding for a description picture item: a LinearLayout root with one required ImageView.
 */
public final class ItemGameDescPicBinding implements RootViewProvider {
  @m0_2
  public final LinearLayout rootLayout;

  @m0_2
  public final ImageView picImage;

  private ItemGameDescPicBinding(@m0_2 LinearLayout rootLayout, @m0_2 ImageView picImage) {
    this.rootLayout = rootLayout;
    this.picImage = picImage;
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
  public static ItemGameDescPicBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemGameDescPicBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the item view itself rather than parent.
    View root = inflater.inflate(R.layout.E1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemGameDescPicBinding bind(@m0_2 View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // With a single lookup, the block either returns or falls through to the error naming that id.
    missingId: {
      id = R.id.K5;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise ClassCastException.
      return new ItemGameDescPicBinding((LinearLayout) rootView, picImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
