/*
 * Wraps the views of one download-source list row in a binding object with one final field per
 * view. The inflate overloads build the row from its layout and then pass it to bind, while a
 * caller holding an already inflated row can call bind directly. bind resolves thirteen children
 * by id, in declaration order, and builds the instance only when every one is present; otherwise
 * it throws with the resource name of the first absent view. Because the fields are final and set
 * once, the binding always refers to the tree it was bound to.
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
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.DownloadButton;
import com.evledex.uis.widget.OneLineLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemDownloadSourceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final OneLineLayout tagLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView descText;

  private ItemDownloadSourceBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView nameText, @NonNull TextView sizeText, @NonNull TextView versionText,
      @NonNull DownloadButton downloadButton, @NonNull TextView sourceText,
      @NonNull TextView speedText, @NonNull OneLineLayout tagLayout, @NonNull TextView dateText,
      @NonNull LinearLayout infoLayout, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull ImageView badgeImage, @NonNull TextView descText) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.versionText = versionText;
    this.downloadButton = downloadButton;
    this.sourceText = sourceText;
    this.speedText = speedText;
    this.tagLayout = tagLayout;
    this.dateText = dateText;
    this.infoLayout = infoLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.descText = descText;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Same object as getRoot, exposed with its concrete RelativeLayout type so callers need no
    // cast.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDownloadSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached row, for example one a list adapter attaches itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the row's own root, which bind needs.
    // The parent still supplies layout params, and the row is added by hand only when asked.
    View root = inflater.inflate(R.layout.B1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadSourceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // The thirteen lookups share one exit. Any null result breaks out with id still set to the
    // view just searched. If, say, the first twelve views exist but the description text does not,
    // id ends at R.id.ga and the exception names that entry.
    missingId: {
      id = R.id.I2;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.J2;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.K2;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.S2;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.A3;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.i4;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.k4;
      OneLineLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.o4;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.Q4;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.p9;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.q9;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.E9;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.ga;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups returned views. The root itself must be a
      // RelativeLayout, or the cast fails with ClassCastException before any instance exists.
      return new ItemDownloadSourceBinding((RelativeLayout) rootView, nameText, sizeText,
          versionText, downloadButton, sourceText, speedText, tagLayout, dateText, infoLayout,
          iconImage, titleText, badgeImage, descText);
    }
    // Converts the failed id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
