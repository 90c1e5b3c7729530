/*
 * Binds the four text views of one feedback list row to typed fields under a LinearLayout root.
 * inflate creates the row and delegates to bind. bind looks the children up in a fixed order and
 * either returns a complete binding or throws for the first view it cannot find. No field can be
 * null once construction succeeds.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFeedbackListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView replyText;

  private ItemFeedbackListBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView contentText, @NonNull TextView timeText, @NonNull TextView replyText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.replyText = replyText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns the root already typed as LinearLayout; getRoot returns the same object as a plain
    // View.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. Attachment happens in the following
    // step so that bind receives the row root.
    View root = inflater.inflate(R.layout.C1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // The first lookup that fails decides the message. With title and content present but the
      // time text missing, id stays at R.id.c5, and the reply text is not looked up.
      id = R.id.a5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.b5;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.d5;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ItemFeedbackListBinding((LinearLayout) rootView, titleText, contentText, timeText,
          replyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
