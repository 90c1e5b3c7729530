/*
 * Binds one picture row made of a LinearLayout root and one ImageView. inflate builds the row from
 * its layout and passes it to bind, which finds the image by id or throws naming that id. The
 * returned binding keeps both views in final fields.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDescPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView picImage;

  private ItemGameDescPicBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView picImage) {
    this.rootLayout = rootLayout;
    this.picImage = picImage;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns rootLayout with its LinearLayout type; getRoot returns the same reference as a View.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGameDescPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDescPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.E1, parent, false);
    // When attachToParent is true, parent must be non-null because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDescPicBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // A single lookup still uses the labeled exit, so id is set before the search and is the name
    // reported if the image is absent.
    missingId: {
      id = R.id.K5;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      // Reached only when the image was found. The cast requires the row root to be a
      // LinearLayout.
      return new ItemGameDescPicBinding((LinearLayout) rootView, picImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
