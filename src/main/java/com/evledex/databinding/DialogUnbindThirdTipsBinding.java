/*
 * Binds layout R.layout.F0, a LinearLayout root containing three text views, to typed fields.
 * inflate and inflateWithParent inflate the layout and hand its root to bind. bind looks up
 * R.id.t2, R.id.Ba and R.id.Jc in turn and stops with a NullPointerException at the first absent
 * one. A returned binding has all four fields set.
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

public final class DialogUnbindThirdTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Called only from bind, once all three text views have been found.
   */
  private DialogUnbindThirdTipsBinding(@NonNull LinearLayout rootLayout, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3) {
    this.rootLayout = rootLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers need no cast.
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
  public static DialogUnbindThirdTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static DialogUnbindThirdTipsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent, which bind
    // expects.
    View root = inflater.inflate(R.layout.F0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindThirdTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so R.id.t2 is the id reported when it and any later view are absent.
      id = R.id.t2;
      TextView text1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text1 == null) {
        break missingId;
      }

      id = R.id.Ba;
      TextView text2 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text2 == null) {
        break missingId;
      }

      id = R.id.Jc;
      TextView text3 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text3 == null) {
        break missingId;
      }

      // The cast to LinearLayout is deferred until every lookup succeeds, so a wrong root type
      // gives ClassCastException here.
      return new DialogUnbindThirdTipsBinding((LinearLayout) rootView, text1, text2, text3);
    }
    // id holds the value from the lookup that failed, and getResourceName makes it readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
