package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.marker.m0_2;
import app.marker.o0_2;

import com.google.android.material.tabs.TabLayout;
import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Typed references to the views of this layout: the root, a TabLayout and a ViewPager. Both
 * children are required by bind().
 */
public final class AcChargeRecordBinding implements RootViewProvider {
  @m0_2
  public final LinearLayout rootLayout;

  @m0_2
  public final TabLayout tabLayout;

  @m0_2
  public final ViewPager pager;

  private AcChargeRecordBinding(@m0_2 LinearLayout rootLayout, @m0_2 TabLayout tabLayout,
      @m0_2 ViewPager pager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.pager = pager;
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
  public static AcChargeRecordBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static AcChargeRecordBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate() keeps the returned view the layout root. A null parent is
    // allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static AcChargeRecordBinding bind(@m0_2 View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.c1;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.d1;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new AcChargeRecordBinding((LinearLayout) rootView, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
