/*
 * Holds typed references to a LinearLayout root and seven required child views of one layout
 * resource: two EditTexts, two ImageViews and three TextViews. bind fills them by id lookups in a
 * fixed order, and the private constructor is reached only after all succeed, so each field is
 * non-null for the binding's life.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class AcBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView clearPhoneIcon;

  @NonNull
  public final ImageView clearCodeIcon;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  private AcBindPhoneBinding(@NonNull LinearLayout rootLayout, @NonNull EditText phoneInput,
      @NonNull EditText codeInput, @NonNull ImageView clearPhoneIcon,
      @NonNull ImageView clearCodeIcon, @NonNull TextView sendCodeText,
      @NonNull TextView hintText, @NonNull TextView submitText) {
    this.rootLayout = rootLayout;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.clearPhoneIcon = clearPhoneIcon;
    this.clearCodeIcon = clearCodeIcon;
    this.sendCodeText = sendCodeText;
    this.hintText = hintText;
    this.submitText = submitText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Same object as getRoot, returned as LinearLayout.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AcBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take the parent's layout
    // params yet still be returned as itself.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBindPhoneBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each step first records the id, then looks it up; a null result breaks out with id
      // unchanged. Example: both inputs present but R.id.l missing leaves id as R.id.l, so R.id.m
      // through R.id.p are never looked up.
      id = R.id.j;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.k;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.l;
      ImageView clearPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneIcon == null) {
        break missingId;
      }

      id = R.id.m;
      ImageView clearCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearCodeIcon == null) {
        break missingId;
      }

      id = R.id.n;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.o;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.p;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs after all seven lookups; another root class throws
      // ClassCastException here.
      return new AcBindPhoneBinding((LinearLayout) rootView, phoneInput, codeInput, clearPhoneIcon,
          clearCodeIcon, sendCodeText, hintText, submitText);
    }
    // The message uses the resource name of the failing id, read from the view's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
