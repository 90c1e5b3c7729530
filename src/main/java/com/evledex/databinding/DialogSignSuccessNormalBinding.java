/*
 * Binds layout R.layout.z0, whose LinearLayout root holds one text view found under R.id.Nb. The
 * inflate methods inflate the layout and delegate to bind. bind either returns a binding with both
 * fields set or throws a NullPointerException naming the missing id.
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

public final class DialogSignSuccessNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView text1;

  private DialogSignSuccessNormalBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView text1) {
    this.rootLayout = rootLayout;
    this.text1 = text1;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no parent-specific layout
   * params.
   */
  @NonNull
  public static DialogSignSuccessNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent is not allowed, because addView is called on parent.
   */
  @NonNull
  public static DialogSignSuccessNormalBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so R.id.Nb is the only id the error message can report.
      id = R.id.Nb;
      TextView text1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text1 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after the lookup succeeds; any other root type throws
      // ClassCastException here.
      return new DialogSignSuccessNormalBinding((LinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
