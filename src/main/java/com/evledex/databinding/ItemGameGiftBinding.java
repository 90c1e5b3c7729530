package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding for a game gift block: an included gift item, bound through its own binding class, plus
 * a text view.
 */
public final class ItemGameGiftBinding implements RootViewProvider {
  @m0_2
  public final LinearLayout rootLayout;

  @m0_2
  public final ItemGameGiftItemBinding giftItem;

  @m0_2
  public final TextView moreText;

  private ItemGameGiftBinding(@m0_2 LinearLayout rootLayout,
      @m0_2 ItemGameGiftItemBinding giftItem, @m0_2 TextView moreText) {
    this.rootLayout = rootLayout;
    this.giftItem = giftItem;
    this.moreText = moreText;
  }

  @m0_2
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @m0_2
  public View getRoot() {
    return rootLayout;
  }

  @m0_2
  public static ItemGameGiftBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemGameGiftBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.I1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemGameGiftBinding bind(@m0_2 View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.B3;
      // Looked up as a plain View because the included layout is bound separately below.
      View giftItem = ViewBindings.findChildViewById(rootView, id);
      if (giftItem == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the child id it lacks, before
      // moreText is looked up.
      ItemGameGiftItemBinding binding_giftItem = ItemGameGiftItemBinding.bind(giftItem);

      id = R.id.Na;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new ItemGameGiftBinding((LinearLayout) rootView, binding_giftItem, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
