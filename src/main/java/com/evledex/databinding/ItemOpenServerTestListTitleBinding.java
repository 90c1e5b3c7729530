/*
 * Binds layout v2, a LinearLayout root with one TextView at id B6, to typed fields. inflate builds
 * the view, and bind resolves the text child or throws with its resource name if it is absent.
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

public final class ItemOpenServerTestListTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  private ItemOpenServerTestListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText =titleText;
  }

  @NonNull
  public static ItemOpenServerTestListTitleBinding bind(@NonNull View view) {
    int id;
    // Single lookup, so any failure message names B6.
    id = R.id.B6;
    TextView titleText=ViewBindings.findChildViewById(view, id);
    if (titleText!=null) {
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemOpenServerTestListTitleBinding((LinearLayout)view, titleText);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemOpenServerTestListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout parameters without attaching; addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.v2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenServerTestListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters by a
    // container.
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
