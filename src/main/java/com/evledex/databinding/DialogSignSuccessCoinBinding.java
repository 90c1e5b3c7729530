/*
 * Binds layout R.layout.y0, a LinearLayout root with two text views, to typed fields. inflate and
 * inflateWithParent inflate the layout and hand its root to bind. bind finds text1 under R.id.Fa
 * and text2 under R.id.Nb, and throws if either is absent, so a returned instance has all three
 * fields non-null.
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

public final class DialogSignSuccessCoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private DialogSignSuccessCoinBinding(@NonNull LinearLayout rootLayout, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootLayout = rootLayout;
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * Same object as getRoot, typed as the LinearLayout root so no cast is needed.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSignSuccessCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it right
   * after inflation.
   */
  @NonNull
  public static DialogSignSuccessCoinBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first: if both ids were absent, the message would name R.id.Fa.
      id = R.id.Fa;
      TextView text1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text1 == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView text2 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text2 == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException, not the missing-view exception.
      return new DialogSignSuccessCoinBinding((LinearLayout) rootView, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
