/*
 * Binds an inflated layout whose root is a LinearLayout to a TabLayout under R.id.k0 and a
 * ViewPager under R.id.l0. bind checks the two IDs in that order and throws NullPointerException
 * with the resource name of the first one missing. The inflate overloads inflate the layout
 * resource and end in bind, so every path to an instance passes these checks.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class AcOpenServerTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, and called only from bind once both children are found.
   */
  private AcOpenServerTestBinding(@NonNull LinearLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static AcOpenServerTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.k0;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.l0;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new AcOpenServerTestBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AcOpenServerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOpenServerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params while still returning the root
    // itself. Attaching with attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
