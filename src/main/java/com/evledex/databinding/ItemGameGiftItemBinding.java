/*
 * Turns layout R.layout.M1, a RelativeLayout root, into six typed fields: a LinearLayout and five
 * TextViews. bind looks the views up in a fixed order and stops at the first one that is absent.
 * The three other gift bindings reuse this class through their R.id.B3 child, so a change to its
 * required views affects all three.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameGiftItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView expiryView;

  @NonNull
  public final TextView statusView;

  private ItemGameGiftItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView nameView, @NonNull TextView detailView,
      @NonNull TextView amountView, @NonNull TextView expiryView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.detailView = detailView;
    this.amountView = amountView;
    this.expiryView = expiryView;
    this.statusView = statusView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives layout params only. The returned view is the M1 root, and it is
    // attached by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.M1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order x4, ub, vb, wb, xb, zb. If, say, x4 and ub exist but vb does not, id
    // becomes R.id.vb, the later three are never searched, and the exception names vb.
    missingId: {
      // findChildViewById searches rootView's descendants. The result type is inferred from this
      // declaration, so a view with this ID of another class fails with a ClassCastException
      // rather than returning null.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.x4);
      if (contentLayout == null) {
        id = R.id.x4;
        break missingId;
      }
      TextView nameView = ViewBindings.findChildViewById(rootView, R.id.ub);
      if (nameView == null) {
        id = R.id.ub;
        break missingId;
      }
      TextView detailView = ViewBindings.findChildViewById(rootView, R.id.vb);
      if (detailView == null) {
        id = R.id.vb;
        break missingId;
      }
      TextView amountView = ViewBindings.findChildViewById(rootView, R.id.wb);
      if (amountView == null) {
        id = R.id.wb;
        break missingId;
      }
      TextView expiryView = ViewBindings.findChildViewById(rootView, R.id.xb);
      if (expiryView == null) {
        id = R.id.xb;
        break missingId;
      }
      TextView statusView = ViewBindings.findChildViewById(rootView, R.id.zb);
      if (statusView == null) {
        id = R.id.zb;
        break missingId;
      }
      // This cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ItemGameGiftItemBinding((RelativeLayout) rootView, contentLayout, nameView,
          detailView, amountView, expiryView, statusView);
    }
    // Only reached through a break, so id has always been set. getResourceName turns the integer
    // ID into its name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
