/*
 * Binds a FrameLayout root from layout R.layout.p to its single required child, a ViewPager under
 * id N, so callers get both from one object built by bind or by one of the inflate methods.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class AcGuildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewPager viewPager;

  private AcGuildBinding(@NonNull FrameLayout rootLayout, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AcGuildBinding bind(@NonNull View view) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // With a single lookup, a missing N is the only route to the exception below; a root that is
      // not a FrameLayout fails at the cast instead.
      id = R.id.N;
      ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.N);
      if (viewPager == null) {
        break missingId;
      }

      return new AcGuildBinding((FrameLayout) view, viewPager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AcGuildBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcGuildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and without container layout params.
    return inflateAndAttach(inflater, null, false);
  }
}
