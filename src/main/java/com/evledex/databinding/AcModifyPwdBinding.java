/*
 * Binds an inflated layout whose root is a LinearLayout to five required children: two
 * AppCompatAutoCompleteTextViews, two ImageViews and one TextView. bind resolves them by ID from
 * f0 to j0 in order and throws NullPointerException naming the first absent one. The inflate
 * overloads inflate the layout resource and end in bind. All fields are final and non-null once a
 * binding exists.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class AcModifyPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Both inputs have the type AppCompatAutoCompleteTextView and differ only in the ID they were
   * found under: f0 for this one and g0 for the next.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView firstInput;

  @NonNull
  public final AppCompatAutoCompleteTextView secondInput;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView textView;

  private AcModifyPwdBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatAutoCompleteTextView firstInput,
      @NonNull AppCompatAutoCompleteTextView secondInput, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * A view found under an ID but of a different class than the local's type throws
   * ClassCastException at assignment, not the missing-view exception.
   */
  @NonNull
  public static AcModifyPwdBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recent ID tried, so after a break it is the one that failed. For example,
    // a missing R.id.h0 leaves i0 and j0 unchecked.
    missingId: {
      id = R.id.f0;
      AppCompatAutoCompleteTextView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.g0;
      AppCompatAutoCompleteTextView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.h0;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.i0;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.j0;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new AcModifyPwdBinding((LinearLayout) rootView, firstInput, secondInput,
          firstImageView, secondImageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AcModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the inflated root is what bind receives. Attaching happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
