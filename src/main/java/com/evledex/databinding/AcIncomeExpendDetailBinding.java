/*
 * Holds references to nine TextView children of an inflated layout whose root is a ScrollView.
 * inflate loads the layout resource and passes the root to bind. bind checks each child ID in a
 * fixed order and throws NullPointerException naming the first one absent, so every field of a
 * returned binding is set. getRoot and getRootScrollView both return the same root field.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are immutable: every field is final and is set only in the private constructor that
 * bind calls.
 */
public final class AcIncomeExpendDetailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  private AcIncomeExpendDetailBinding(@NonNull ScrollView rootScrollView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull TextView eighthTextView,
      @NonNull TextView ninthTextView) {
    this.rootScrollView = rootScrollView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
  }

  @NonNull
  public ScrollView getRootScrollView() {
    return rootScrollView;
  }

  /**
   * The nine lookups run in the order R4 through Z4 below. The block stops at the first null, so a
   * later missing ID is reported only once every earlier one has been found.
   */
  @NonNull
  public static AcIncomeExpendDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.R4;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.S4;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.T4;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.U4;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.V4;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.W4;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.X4;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.Y4;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.Z4;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      // The ScrollView cast holds only if the layout's root is a ScrollView. Otherwise
      // ClassCastException is thrown after all nine children were already found.
      return new AcIncomeExpendDetailBinding((ScrollView) rootView, firstTextView, secondTextView,
          thirdTextView, fourthTextView, fifthTextView, sixthTextView, seventhTextView,
          eighthTextView, ninthTextView);
    }
    // getResourceName turns the integer ID into a readable name for the message. For example, if
    // R4 to V4 succeed and R.id.W4 is missing, the message reports W4's name and X4 to Z4 are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static AcIncomeExpendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcIncomeExpendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the inflater returns the inflated root
    // rather than the parent. The addView below does the attaching and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootScrollView;
  }
}
