/*
 * Binds one video row consisting of a FrameLayout root and a VideoPlayer child. The inflate
 * overloads create the row and call bind. bind returns a binding holding both views, or throws
 * naming the player's id when it is not under the root.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.video.VideoPlayer;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDescVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final VideoPlayer videoPlayer;

  private ItemGameDescVideoBinding(@NonNull FrameLayout rootLayout,
      @NonNull VideoPlayer videoPlayer) {
    this.rootLayout = rootLayout;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    // Same object as getRoot, typed as FrameLayout.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGameDescVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDescVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row itself. The optional parent only
    // shapes its layout params before the manual addView.
    View root = inflater.inflate(R.layout.F1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDescVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // If no view with this id is found under the root, the block is left and the exception names
      // this id.
      id = R.id.fe;
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws before the binding exists.
      return new ItemGameDescVideoBinding((FrameLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
