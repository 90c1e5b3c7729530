/*
 * Binds layout s2, a LinearLayout root, to typed fields: an inner LinearLayout, three TextViews
 * and a divider kept as a plain View. bind searches T7, Ob, Pb, Rb and ee in order and throws on
 * the first absent one. The inflate overloads produce the view and pass it to bind.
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

public final class ItemOpenServerInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed only as View, so a view of any class with id ee satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ItemOpenServerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout =contentLayout;
    this.firstText =firstText;
    this.secondText =secondText;
    this.thirdText =thirdText;
    this.divider =divider;
  }

  @NonNull
  public static ItemOpenServerInfoBinding bind(@NonNull View view) {
    // Holds the id being searched; on failure it identifies the child that broke the chain.
    int id;
    id = R.id.T7;
    // With T7 and Ob present but Pb missing, the chain stops at Pb, skips Rb and ee, and the
    // message names Pb.
    LinearLayout contentLayout=ViewBindings.findChildViewById(view, id);
    if (contentLayout!=null) {
      id = R.id.Ob;
      TextView firstText=ViewBindings.findChildViewById(view, id);
      if (firstText!=null) {
        id = R.id.Pb;
        TextView secondText=ViewBindings.findChildViewById(view, id);
        if (secondText!=null) {
          id = R.id.Rb;
          TextView thirdText=ViewBindings.findChildViewById(view, id);
          if (thirdText!=null) {
            id = R.id.ee;
            View divider=ViewBindings.findChildViewById(view, id);
            if (divider!=null) {
              // The root cast throws ClassCastException if the inflated root is not a
              // LinearLayout.
              return new ItemOpenServerInfoBinding((LinearLayout)view, contentLayout, firstText,
                  secondText, thirdText, divider);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, so id is the first missing child.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemOpenServerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the item itself, while the parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.s2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenServerInfoBinding inflate(@NonNull LayoutInflater inflater) {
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
