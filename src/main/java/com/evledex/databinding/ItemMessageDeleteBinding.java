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
 * The root view is the only bound view, so rootView and layout always refer to the same object.
 */
public final class ItemMessageDeleteBinding implements RootViewProvider {
  @m0_2
  public final LinearLayout rootView;

  @m0_2
  public final LinearLayout layout;

  private ItemMessageDeleteBinding(@m0_2 LinearLayout rootView, @m0_2 LinearLayout layout) {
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
  public static ItemMessageDeleteBinding inflate(@m0_2 LayoutInflater inflater) {
    // With a null parent the root stays unattached, and its layout_ attributes are not applied.
    return inflateAndAttach(inflater, null, false);
  }

  @m0_2
  public static ItemMessageDeleteBinding inflateAndAttach(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException at once rather than yielding null fields. A
   * non-LinearLayout root fails the cast with ClassCastException.
   */
  @m0_2
  public static ItemMessageDeleteBinding bind(@m0_2 View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layout = (LinearLayout) rootView;

    return new ItemMessageDeleteBinding((LinearLayout) rootView, layout);
  }
}
