/*
 * Gives typed access to one feedback-type row: a FrameLayout root holding a single RadioButton.
 * inflate creates the row and passes it to bind, which either finds the button or throws with its
 * resource name.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFeedbackTypesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RadioButton typeButton;

  private ItemFeedbackTypesBinding(@NonNull FrameLayout rootLayout,
      @NonNull RadioButton typeButton) {
    this.rootLayout = rootLayout;
    this.typeButton = typeButton;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    // Same object as getRoot, typed as the FrameLayout the root was cast to.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFeedbackTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually afterwards, so inflate returns the row root rather than the
    // parent.
    View root = inflater.inflate(R.layout.D1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackTypesBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block. The same id constant is used for both the
    // search and the error message.
    RadioButton typeButton = ViewBindings.findChildViewById(rootView, R.id.g6);
    if (typeButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.g6);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The button was found above, so the only remaining failure is a ClassCastException when the
    // root is not a FrameLayout.
    return new ItemFeedbackTypesBinding((FrameLayout) rootView, typeButton);
  }
}
