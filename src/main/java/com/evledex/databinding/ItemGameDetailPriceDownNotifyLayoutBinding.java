package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding with no child lookups. The root LinearLayout is the only view it holds.
 */
public final class ItemGameDetailPriceDownNotifyLayoutBinding implements RootViewProvider {
  @m0_2
  public final LinearLayout rootLayout;

  @m0_2
  public final LinearLayout notifyLayout;

  private ItemGameDetailPriceDownNotifyLayoutBinding(@m0_2 LinearLayout rootLayout,
      @m0_2 LinearLayout notifyLayout) {
    this.rootLayout = rootLayout;
    this.notifyLayout = notifyLayout;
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
  public static ItemGameDetailPriceDownNotifyLayoutBinding inflate(
      @m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemGameDetailPriceDownNotifyLayoutBinding inflate(
      @m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.G1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemGameDetailPriceDownNotifyLayoutBinding bind(@m0_2 View rootView) {
    // Without this check, a null rootView would pass the cast and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout notifyLayout = (LinearLayout) rootView;

    // rootLayout and notifyLayout are the same view object.
    return new ItemGameDetailPriceDownNotifyLayoutBinding(notifyLayout, notifyLayout);
  }
}
