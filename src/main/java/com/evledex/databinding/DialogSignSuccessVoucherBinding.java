/*
 * Binds layout R.layout.B0: a LinearLayout root holding a RelativeLayout and five text views.
 * inflate and inflateWithParent inflate the layout and pass the root to bind. bind checks the
 * RelativeLayout first and then the text views in field order, stopping at the first absent id. A
 * returned binding has all seven fields non-null.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogSignSuccessVoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Called only from bind once all six lookups have succeeded.
   */
  private DialogSignSuccessVoucherBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5) {
    this.rootLayout = rootLayout;
    this.relativeLayout = relativeLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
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
  public static DialogSignSuccessVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static DialogSignSuccessVoucherBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, if asked for, is
    // done by the addView call below.
    View root = inflater.inflate(R.layout.B0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The RelativeLayout is looked up first, so if it and a text view are both absent, the
      // message names R.id.H7.
      id = R.id.H7;
      // A view with this id that is not a RelativeLayout throws ClassCastException rather than the
      // missing-view exception.
      RelativeLayout relativeLayout = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.La;
      TextView text1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text1 == null) {
        break missingId;
      }

      // Looked up in order after R.id.La; text2 comes from R.id.Nb, which other bindings here also
      // look up.
      id = R.id.Nb;
      TextView text2 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text2 == null) {
        break missingId;
      }

      id = R.id.Vc;
      TextView text3 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text3 == null) {
        break missingId;
      }

      id = R.id.fd;
      TextView text4 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text4 == null) {
        break missingId;
      }

      id = R.id.gd;
      TextView text5 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text5 == null) {
        break missingId;
      }

      // The root cast runs after every lookup, so a non-LinearLayout root fails only once all
      // children are found.
      return new DialogSignSuccessVoucherBinding((LinearLayout) rootView, relativeLayout, text1,
          text2, text3, text4, text5);
    }
    // id holds the value assigned just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
