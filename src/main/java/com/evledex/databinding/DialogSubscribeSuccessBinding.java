/*
 * Binds layout R.layout.C0, a LinearLayout root with three text views, to typed fields. inflate
 * and inflateWithParent inflate the layout and hand its root to bind. bind looks up R.id.ha,
 * R.id.Ha and R.id.Ja in that order and throws at the first absent one. On success each field is
 * non-null.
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

public final class DialogSubscribeSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Reached only through bind after all three lookups returned views.
   */
  private DialogSubscribeSuccessBinding(@NonNull LinearLayout rootLayout, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3) {
    this.rootLayout = rootLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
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
   * Passes no parent and no attach, so the root's layout params come from the layout alone.
   */
  @NonNull
  public static DialogSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added to it.
   */
  @NonNull
  public static DialogSubscribeSuccessBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, not parent, while parent still
    // sets layout params.
    View root = inflater.inflate(R.layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are absent: with R.id.ha and R.id.Ja
      // both absent, only R.id.ha is named.
      id = R.id.ha;
      TextView text1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text1 == null) {
        break missingId;
      }

      id = R.id.Ha;
      TextView text2 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text2 == null) {
        break missingId;
      }

      id = R.id.Ja;
      TextView text3 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text3 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so another root type throws ClassCastException
      // after the lookups.
      return new DialogSubscribeSuccessBinding((LinearLayout) rootView, text1, text2, text3);
    }
    // getResourceName turns the failing id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
