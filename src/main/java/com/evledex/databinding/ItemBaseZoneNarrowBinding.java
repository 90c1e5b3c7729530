/*
 * Wraps one inflated item layout whose root is a ConstraintLayout and exposes its child views as
 * final fields. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or hand an existing root view straight to bind. bind looks up twelve children
 * in a fixed order, and one of them is the root of a nested layout that gets its own binding
 * object. The instance is built only when every lookup succeeds; the first missing child aborts
 * with a NullPointerException naming that ID. All fields are set once in the private constructor
 * and never change afterward.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.MarqueeTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBaseZoneNarrowBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierOne;

  @NonNull
  public final Barrier barrierThree;

  @NonNull
  public final Barrier barrierTwo;

  @NonNull
  public final Barrier barrierFour;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ItemGamePriceDownNotifyLayoutBinding includePriceView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView priceView1;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleFree;

  @NonNull
  public final MarqueeTextView titleView;

  /**
   * The parameter order differs from the field declaration order, and bind passes its arguments in
   * this parameter order. Change both sides together: many arguments share a type, so a swapped
   * pair would still compile but would wire the wrong views.
   */
  private ItemBaseZoneNarrowBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierOne,
      @NonNull Barrier barrierTwo, @NonNull Barrier barrierThree, @NonNull TextView priceView,
      @NonNull TextView subtitleView, @NonNull Barrier barrierFour,
      @NonNull TextView titleFree, @NonNull ImageView iconImg,
      @NonNull MarqueeTextView titleView, @NonNull TextView statusText,
      @NonNull ItemGamePriceDownNotifyLayoutBinding includePriceView, @NonNull TextView priceView1) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.barrierFour = barrierFour;
    this.iconImg = iconImg;
    this.includePriceView = includePriceView;
    this.priceView = priceView;
    this.priceView1 = priceView1;
    this.statusText = statusText;
    this.subtitleView = subtitleView;
    this.titleFree = titleFree;
    this.titleView = titleView;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() { return rootView; }

  @Override
  @NonNull
  public View getRoot() { return rootView; }

  @NonNull
  public static ItemBaseZoneNarrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated standalone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseZoneNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the returned view is the layout's own root rather than
    // the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.f1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseZoneNarrowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the code below it, which reports
        // the ID last stored in id. Reaching the return means all twelve views were found.
        missingId: {
            // Lookups run in this order, so if several views are absent, only the first one in
            // this sequence is named in the exception.
            id = R.id.G0;
            Barrier barrierOne = ViewBindings.findChildViewById(rootView, R.id.G0);
            if (barrierOne == null) {
                break missingId;
            }

            id = R.id.H0;
            Barrier barrierTwo = ViewBindings.findChildViewById(rootView, R.id.H0);
            if (barrierTwo == null) {
                break missingId;
            }

            id = R.id.K0;
            Barrier barrierThree = ViewBindings.findChildViewById(rootView, R.id.K0);
            if (barrierThree == null) {
                break missingId;
            }

            id = R.id.a4;
            TextView priceView = ViewBindings.findChildViewById(rootView, R.id.a4);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.c4;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.c4);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.e4;
            Barrier barrierFour = ViewBindings.findChildViewById(rootView, R.id.e4);
            if (barrierFour == null) {
                break missingId;
            }

            id = R.id.f4;
            TextView titleFree = ViewBindings.findChildViewById(rootView, R.id.f4);
            if (titleFree == null) {
                break missingId;
            }

            id = R.id.g4;
            ImageView iconImg = ViewBindings.findChildViewById(rootView, R.id.g4);
            if (iconImg == null) {
                break missingId;
            }

            id = R.id.h4;
            MarqueeTextView titleView = ViewBindings.findChildViewById(rootView, R.id.h4);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.i4;
            TextView statusText = ViewBindings.findChildViewById(rootView, R.id.i4);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.m4;
            // Fetched as a plain View because it is the root of an included layout, which is
            // wrapped in its own binding next.
            View includePriceView = ViewBindings.findChildViewById(rootView, R.id.m4);
            if (includePriceView == null) {
                break missingId;
            }

            // The nested binding is built before the n4 lookup, so its own lookups run even if n4
            // is then found missing.
            ItemGamePriceDownNotifyLayoutBinding includePriceBinding = ItemGamePriceDownNotifyLayoutBinding.bind(includePriceView);
            id = R.id.n4;
            TextView priceView1 = ViewBindings.findChildViewById(rootView, R.id.n4);
            if (priceView1 == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type fails here with
            // a ClassCastException.
            return new ItemBaseZoneNarrowBinding((ConstraintLayout) rootView, barrierOne, barrierTwo,
                barrierThree, priceView, subtitleView, barrierFour, titleFree, iconImg, titleView,
                statusText, includePriceBinding, priceView1);
        }
        // getResourceName turns the numeric ID into its resource name for the message; this runs
        // only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
