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
 * The root view is the only bound view, so rootView and layout are always the same object.
 */
public final class ItemLongClickDeleteBinding implements RootViewProvider {
  @m0_2
  public final LinearLayout rootView;

  @m0_2
  public final LinearLayout layout;

  private ItemLongClickDeleteBinding(@m0_2 LinearLayout rootView, @m0_2 LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @m0_2
  public LinearLayout getLayout() {
    return rootView;
  }

  @Override
  @m0_2
  public View getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemLongClickDeleteBinding inflate(@m0_2 LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes are not resolved against any parent.
    // The root is left unattached.
    return inflateAndAttach(inflater, null, false);
  }

  @m0_2
  public static ItemLongClickDeleteBinding inflateAndAttach(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.g2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException here, so the binding never holds null fields. A root
   * that is not a LinearLayout fails the cast with ClassCastException.
   */
  @m0_2
  public static ItemLongClickDeleteBinding bind(@m0_2 View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layout = (LinearLayout) rootView;

    return new ItemLongClickDeleteBinding((LinearLayout) rootView, layout);
  }
}
