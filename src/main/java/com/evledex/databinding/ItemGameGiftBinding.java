/*
 * Binds one gift row in a game screen: a LinearLayout root, a "more" text view, and a nested
 * binding for an included child layout. The inflate overloads create the row and hand it to bind.
 * bind finds the included view by id and wraps it with ItemGameGiftItemBinding.bind before looking
 * up the text view. The result exposes the nested binding rather than a plain view.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ItemGameGiftItemBinding giftItem;

  @NonNull
  public final TextView moreText;

  private ItemGameGiftBinding(@NonNull LinearLayout rootLayout,
      @NonNull ItemGameGiftItemBinding giftItem, @NonNull TextView moreText) {
    this.rootLayout = rootLayout;
    this.giftItem = giftItem;
    this.moreText = moreText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns the LinearLayout root; getRoot returns the same object as a View.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGameGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so the row root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.I1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameGiftBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.B3;
      // Found as a plain View because it is only handed on to the nested binding's bind, not
      // stored directly.
      View giftItem = ViewBindings.findChildViewById(rootView, id);
      if (giftItem == null) {
        break missingId;
      }
      // Runs before the text view lookup, so any exception from the nested bind surfaces before
      // moreText is checked.
      ItemGameGiftItemBinding binding_giftItem = ItemGameGiftItemBinding.bind(giftItem);

      // If the included view resolved but this text view is absent, id ends at R.id.Na and the
      // message names it.
      id = R.id.Na;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Stores the nested binding instead of the raw included view, giving callers typed access to
      // its children.
      return new ItemGameGiftBinding((LinearLayout) rootView, binding_giftItem, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
