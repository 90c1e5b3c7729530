/*
 * Wraps a LinearLayout root from layout R.layout.n and exposes six views found beneath it by id as
 * final fields, so callers skip repeated lookups. inflate and inflateAndAttach both inflate the
 * layout and pass the root to bind, which does every lookup once and fills the fields through the
 * private constructor.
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

public final class AcForgetPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final EditText verifyCodeInput;

  @NonNull
  public final ImageView clearUsernameButton;

  @NonNull
  public final ImageView togglePasswordButton;

  @NonNull
  public final TextView submitText;

  private AcForgetPwdBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
      @NonNull EditText usernameInput, @NonNull EditText verifyCodeInput,
      @NonNull ImageView clearUsernameButton, @NonNull ImageView togglePasswordButton,
      @NonNull TextView submitText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.usernameInput = usernameInput;
    this.verifyCodeInput = verifyCodeInput;
    this.clearUsernameButton = clearUsernameButton;
    this.togglePasswordButton = togglePasswordButton;
    this.submitText = submitText;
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

  @NonNull
  public static AcForgetPwdBinding bind(@NonNull View view) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.j0;
      // The lookup is generic in its return type, so a view under j0 that is not a TextView throws
      // ClassCastException here instead of taking the missing-view path.
      TextView titleText = ViewBindings.findChildViewById(view, R.id.j0);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.n0;
      EditText usernameInput = ViewBindings.findChildViewById(view, R.id.n0);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.o0;
      EditText verifyCodeInput = ViewBindings.findChildViewById(view, R.id.o0);
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.p0;
      ImageView clearUsernameButton = ViewBindings.findChildViewById(view, R.id.p0);
      if (clearUsernameButton == null) {
        break missingId;
      }

      id = R.id.q0;
      ImageView togglePasswordButton = ViewBindings.findChildViewById(view, R.id.q0);
      if (togglePasswordButton == null) {
        break missingId;
      }

      id = R.id.r0;
      TextView submitText = ViewBindings.findChildViewById(view, R.id.r0);
      if (submitText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root itself must be a LinearLayout or the
      // cast throws.
      return new AcForgetPwdBinding((LinearLayout) view, titleText, usernameInput, verifyCodeInput, clearUsernameButton, togglePasswordButton, submitText);
    }
    // The first failed check sets the message: if n0 and r0 are both absent, only n0 is named and
    // r0 is never searched.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AcForgetPwdBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params suited to
    // parent; attaching is left to the next step, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left unattached.
    return inflateAndAttach(inflater, null, false);
  }
}
