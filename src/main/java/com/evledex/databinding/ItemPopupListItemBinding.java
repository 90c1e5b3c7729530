/*
 * Binds layout x2, a LinearLayout root with one TextView found by t9. The inflate overloads
 * produce the view, and bind resolves the text child or throws naming t9.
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

public final class ItemPopupListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  private ItemPopupListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText =titleText;
  }

  @NonNull
  public static ItemPopupListItemBinding bind(@NonNull View view) {
    int id;
    // This is the only lookup, so the exception always names t9.
    id = R.id.t9;
    TextView titleText=ViewBindings.findChildViewById(view, id);
    if (titleText!=null) {
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPopupListItemBinding((LinearLayout)view, titleText);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemPopupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the item, and addView below performs any
    // attaching.
    View root = inflater.inflate(R.layout.x2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
