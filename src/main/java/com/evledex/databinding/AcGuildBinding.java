package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding for layout R.layout.p: a FrameLayout root holding one required ViewPager.
 */
public final class AcGuildBinding implements RootViewProvider {
  @m0_2
  public final FrameLayout rootLayout;

  @m0_2
  public final ViewPager viewPager;

  private AcGuildBinding(@m0_2 FrameLayout rootLayout, @m0_2 ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  @m0_2
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @m0_2
  public View getRoot() {
    return rootLayout;
  }

  @m0_2
  public static AcGuildBinding bind(@m0_2 View view) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.N;
      ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.N);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new AcGuildBinding((FrameLayout) view, viewPager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @m0_2
  public static AcGuildBinding inflateAndAttach(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated view, not parent. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static AcGuildBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
