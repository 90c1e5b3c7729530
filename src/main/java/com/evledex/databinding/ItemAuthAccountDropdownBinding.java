/*
 * Binds R.layout.b1, whose root is a RelativeLayout, to typed references for two text views, an
 * arrow image and a LinearLayout container. inflate and inflateAndAttach inflate the layout and
 * pass its root to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first id it cannot find.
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

import androidx.viewbinding.ViewBinding;

/** @noinspection all*/
public final class ItemAuthAccountDropdownBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout dropdownContainer;

  private ItemAuthAccountDropdownBinding(@NonNull RelativeLayout root, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout dropdownContainer) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.arrowIcon = arrowIcon;
    this.dropdownContainer = dropdownContainer;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemAuthAccountDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemAuthAccountDropdownBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent only supplies layout params. Attaching
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.b1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthAccountDropdownBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks to the throw below with id still set to that child's id. For
    // example, id is R.id.U2 when the arrow image is absent.
    missingId: {
      id = R.id.r;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.s;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.U2;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.V2;
      LinearLayout dropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContainer == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new ItemAuthAccountDropdownBinding((RelativeLayout) rootView, titleText, subtitleText,
          arrowIcon, dropdownContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
