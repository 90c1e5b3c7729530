/*
 * Holds typed references to the views of one download-manager list row. The row comes either from
 * inflating its layout or from an already inflated root. Both inflate overloads end in bind, which
 * looks up each required child by resource id and fails at the first one that is absent. The
 * constructor is private, so bind is the only way to get an instance, and after it returns every
 * field is non-null and lies in the tree under rootLayout.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.DownloadStatusButton;

import androidx.viewbinding.ViewBinding;

public final class ItemDownloadManagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final DownloadStatusButton statusButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView timeText;

  private ItemDownloadManagerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull DownloadStatusButton statusButton, @NonNull ImageView icon,
      @NonNull ImageView coverImage, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView sizeText, @NonNull TextView speedText,
      @NonNull TextView percentText, @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.statusButton = statusButton;
    this.icon = icon;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.sizeText = sizeText;
    this.speedText = speedText;
    this.percentText = percentText;
    this.timeText = timeText;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns the same object as getRoot, but typed as the RelativeLayout that bind cast the root
    // to.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created detached, and its root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below instead, so the inflated row, not the parent, is the view handed to bind.
    View root = inflater.inflate(R.layout.A1, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadManagerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Lookups run in a fixed order and the first failure leaves the block, so later views are
    // never tried. For example, if the status button is found but the icon is not, id stays at
    // R.id.v5 and only that name is reported.
    missingId: {
      id = R.id.U0;
      DownloadStatusButton statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.v5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.A5;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.w9;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Xa;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Za;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.lb;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.nb;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.Yb;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemDownloadManagerBinding((RelativeLayout) rootView, statusButton, icon,
          coverImage, progressBar, titleText, sizeText, speedText, percentText, timeText);
    }
    // getResourceName yields the full "package:type/entry" name, so the message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
