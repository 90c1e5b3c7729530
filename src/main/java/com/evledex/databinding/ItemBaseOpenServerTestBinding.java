/*
 * Binds R.layout.c1 to typed references for its ConstraintLayout root, its text and image
 * children, a Barrier, and a nested binding for an included sub-layout. bind looks up each child
 * by id in order, wraps the child found under R.id.m4 with
 * ItemGamePriceDownNotifyLayoutBinding.bind, and reuses the root as containerLayout. inflate and
 * inflateAndAttach only inflate and delegate to bind. A missing child ends in a
 * NullPointerException that names its resource.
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

import androidx.viewbinding.ViewBinding;

/** @noinspection all*/
public final class ItemBaseOpenServerTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * Holds a binding object for the included layout rather than the view itself, so its root and
   * children are reached through that binding.
   */
  @NonNull
  public final ItemGamePriceDownNotifyLayoutBinding notifyLayout;

  @NonNull
  public final TextView actionText;

  /**
   * The same object as root, so a change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private ItemBaseOpenServerTestBinding(@NonNull ConstraintLayout root,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Barrier contentBarrier,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView statusText,
      @NonNull ItemGamePriceDownNotifyLayoutBinding notifyLayout, @NonNull TextView actionText,
      @NonNull ConstraintLayout containerLayout) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentBarrier = contentBarrier;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.notifyLayout = notifyLayout;
    this.actionText = actionText;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemBaseOpenServerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemBaseOpenServerTestBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. addView attaches afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseOpenServerTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Z3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.e4;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.g4;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.h4;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.i4;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.m4;
      // Looked up as a plain View because it is passed to another binding's bind instead of being
      // stored directly.
      View notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }
      // Runs before the R.id.n4 lookup, so a missing actionText is found only after the nested
      // binding has been built.
      ItemGamePriceDownNotifyLayoutBinding binding_notifyLayout = ItemGamePriceDownNotifyLayoutBinding.bind(notifyLayout);

      id = R.id.n4;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // No lookup is made for this field: it is the bound view itself, cast again.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new ItemBaseOpenServerTestBinding((ConstraintLayout) rootView, titleText, subtitleText,
          contentBarrier, iconImage, nameText, statusText, binding_notifyLayout, actionText,
          containerLayout);
    }
    // id holds whichever lookup broke out of the block. For example, it is R.id.h4 if the first
    // five children were found but nameText was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
