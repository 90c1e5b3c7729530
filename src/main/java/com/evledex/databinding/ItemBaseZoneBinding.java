/*
 * Binds R.layout.e1 to typed references for a ConstraintLayout root, four Barriers, text and image
 * children, a MarqueeTextView, and a nested binding for an included sub-layout. bind resolves
 * thirteen children by id in a fixed order, wraps the one under R.id.m4 with
 * ItemGamePriceDownNotifyLayoutBinding.bind, and reuses the root as containerLayout. A missing
 * child ends in a NullPointerException naming its resource. inflate and inflateAndAttach only
 * inflate and delegate to bind.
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

/** @noinspection all*/
public final class ItemBaseZoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final Barrier centerBarrier;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconImage;

  /**
   * bind looks up R.id.h4 as a MarqueeTextView here, while ItemBaseOpenServerTestBinding binds the
   * same id as a plain TextView. Each layout decides which view type that id carries.
   */
  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the included layout's binding, not its view; the view is reached through that binding's
   * own root.
   */
  @NonNull
  public final ItemGamePriceDownNotifyLayoutBinding notifyLayout;

  @NonNull
  public final TextView actionText;

  /**
   * The same object as root; it is not looked up separately.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private ItemBaseZoneBinding(@NonNull ConstraintLayout root, @NonNull Barrier leftBarrier,
      @NonNull Barrier centerBarrier, @NonNull Barrier rightBarrier, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull Barrier contentBarrier,
      @NonNull TextView nameText, @NonNull ImageView iconImage,
      @NonNull MarqueeTextView marqueeText, @NonNull TextView statusText,
      @NonNull ItemGamePriceDownNotifyLayoutBinding notifyLayout, @NonNull TextView actionText,
      @NonNull ConstraintLayout containerLayout) {
    this.root = root;
    this.leftBarrier = leftBarrier;
    this.centerBarrier = centerBarrier;
    this.rightBarrier = rightBarrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.contentBarrier = contentBarrier;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.marqueeText = marqueeText;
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
  public static ItemBaseZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemBaseZoneBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseZoneBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor to the throw at the end, with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.G0;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.H0;
      Barrier centerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (centerBarrier == null) {
        break missingId;
      }

      id = R.id.K0;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      // These ids overlap with those ItemBaseOpenServerTestBinding uses, but some map to different
      // fields. R.id.c4 is timeText here and subtitleText there, and R.id.h4 is marqueeText here
      // and nameText there.
      id = R.id.Z3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.a4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.e4;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.f4;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.g4;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.h4;
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.i4;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.m4;
      // Kept as a plain View because it is only handed to the nested binding's bind.
      View notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }
      // Built before R.id.n4 is checked, so a missing actionText is found only after this nested
      // binding exists.
      ItemGamePriceDownNotifyLayoutBinding binding_notifyLayout = ItemGamePriceDownNotifyLayoutBinding.bind(notifyLayout);

      id = R.id.n4;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Not a lookup: this is the bound view itself, cast once more.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new ItemBaseZoneBinding((ConstraintLayout) rootView, leftBarrier, centerBarrier,
          rightBarrier, titleText, subtitleText, timeText, contentBarrier, nameText, iconImage,
          marqueeText, statusText, binding_notifyLayout, actionText, containerLayout);
    }
    // Example: if everything up to R.id.i4 resolves but R.id.m4 does not, id holds R.id.m4, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
