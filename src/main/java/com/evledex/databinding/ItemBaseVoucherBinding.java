/*
 * Binds R.layout.d1 to typed references for an image, two RelativeLayout rows, nine text views and
 * a LinearLayout footer. Unlike the other bindings here, inflate takes a required parent, inflates
 * the layout straight into it, and then binds the parent itself. As a result, root is that parent
 * and every child is searched for beneath it. bind resolves the thirteen children in a fixed order
 * and throws a NullPointerException naming the first missing id, so no instance is created with a
 * missing view.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/** @noinspection all*/
public final class ItemBaseVoucherBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class because it is whatever view was passed to bind;
   * no cast is made.
   */
  @NonNull
  public final View root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final TextView usageText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout footerContainer;

  private ItemBaseVoucherBinding(@NonNull View root, @NonNull ImageView iconImage,
      @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow,
      @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView priceText,
      @NonNull TextView discountText, @NonNull TextView expireText, @NonNull TextView limitText,
      @NonNull TextView conditionText, @NonNull TextView usageText, @NonNull TextView statusText,
      @NonNull LinearLayout footerContainer) {
    this.root = root;
    this.iconImage = iconImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.titleText = titleText;
    this.amountText = amountText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.expireText = expireText;
    this.limitText = limitText;
    this.conditionText = conditionText;
    this.usageText = usageText;
    this.statusText = statusText;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemBaseVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail with the
    // message "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.d1, parent);
    // Binds parent rather than the inflated content, so the binding's root is parent and all
    // lookups run beneath it.
    return bind(parent);
  }

  @NonNull
  public static ItemBaseVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still naming the failed view. For example, id is
    // R.id.Kc when the first four children were found but amountText was not.
    missingId: {
      id = R.id.M6;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.F7;
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.H7;
      RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.ra;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Kc;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.Vc;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.Xc;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.Yc;
      TextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.ad;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.cd;
      TextView conditionText = ViewBindings.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.fd;
      TextView usageText = ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
        break missingId;
      }

      id = R.id.gd;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.pe;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // rootView is passed as it is, without a cast, so any view type is accepted as the root.
      return new ItemBaseVoucherBinding(rootView, iconImage, firstRow, secondRow, titleText,
          amountText, priceText, discountText, expireText, limitText, conditionText, usageText,
          statusText, footerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
