package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import marker.NonNullRef;
import marker.NullableRef;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Same shape as DialogSignSuccessNormalBinding, but it inflates its own layout. Its single text
 * view uses the same id.
 */
public final class DialogSignSuccessNothingBinding implements RootViewProvider {
  @NonNullRef
  public final LinearLayout rootLayout;

  @NonNullRef
  public final TextView text1;

  private DialogSignSuccessNothingBinding(@NonNullRef LinearLayout rootLayout,
      @NonNullRef TextView text1) {
    this.rootLayout = rootLayout;
    this.text1 = text1;
  }

  @NonNullRef
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNullRef
  public View getRoot() {
    return rootLayout;
  }

  @NonNullRef
  public static DialogSignSuccessNothingBinding inflate(@NonNullRef LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNullRef
  public static DialogSignSuccessNothingBinding inflateWithParent(@NonNullRef LayoutInflater inflater,
      @NullableRef ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNullRef
  public static DialogSignSuccessNothingBinding bind(@NonNullRef View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.Nb;
      TextView text1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      // There is only one check, so a missing view always reports this id.
      if (text1 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new DialogSignSuccessNothingBinding((LinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
