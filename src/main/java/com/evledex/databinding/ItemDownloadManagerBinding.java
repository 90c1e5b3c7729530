package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;
import com.evledex.uis.widget.DownloadStatusButton;

import plugin.view.RootViewProvider;

/**
 * Holds the views of one download-manager row. Every field is set once in bind, and none of them
 * can be null.
 */
public final class ItemDownloadManagerBinding implements RootViewProvider {
  @m0_2
  public final RelativeLayout rootLayout;

  @m0_2
  public final DownloadStatusButton statusButton;

  @m0_2
  public final ImageView icon;

  @m0_2
  public final ImageView coverImage;

  @m0_2
  public final ProgressBar progressBar;

  @m0_2
  public final TextView titleText;

  @m0_2
  public final TextView sizeText;

  @m0_2
  public final TextView speedText;

  @m0_2
  public final TextView percentText;

  @m0_2
  public final TextView timeText;

  private ItemDownloadManagerBinding(@m0_2 RelativeLayout rootLayout,
      @m0_2 DownloadStatusButton statusButton, @m0_2 ImageView icon,
      @m0_2 ImageView coverImage, @m0_2 ProgressBar progressBar,
      @m0_2 TextView titleText, @m0_2 TextView sizeText, @m0_2 TextView speedText,
      @m0_2 TextView percentText, @m0_2 TextView timeText) {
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

  @m0_2
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @m0_2
  public View getRoot() {
    return rootLayout;
  }

  @m0_2
  public static ItemDownloadManagerBinding inflate(@m0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so the row
    // gets default layout parameters.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemDownloadManagerBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself and not parent. Passing
    // attachToParent here would hand parent to bind.
    View root = inflater.inflate(R.layout.A1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemDownloadManagerBinding bind(@m0_2 View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Lookups run in field order and stop at the first absent view, so the error names only that
    // one. Views after it are not checked.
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

      // The layout root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemDownloadManagerBinding((RelativeLayout) rootView, statusButton, icon,
          coverImage, progressBar, titleText, sizeText, speedText, percentText, timeText);
    }
    // The numeric id is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
