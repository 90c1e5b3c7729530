package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binds an icon, a badge and three text views under a ConstraintLayout root. All five are
 * required.
 */
public final class ItemMessageCenterBinding implements RootViewProvider {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final ImageView badge;

  @m0_2
  public final ImageView icon;

  @m0_2
  public final TextView summary;

  @m0_2
  public final TextView time;

  @m0_2
  public final TextView title;

  /**
   * The constructor takes icon, title, badge, summary, time in bind's lookup order, not field
   * order. title, summary and time are all TextViews, so misordering them compiles silently.
   */
  private ItemMessageCenterBinding(@m0_2 ConstraintLayout rootView, @m0_2 ImageView icon,
      @m0_2 TextView title, @m0_2 ImageView badge, @m0_2 TextView summary,
      @m0_2 TextView time) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.summary = summary;
    this.time = time;
    this.title = title;
  }

  @m0_2
  public ConstraintLayout getLayout() {
    return rootView;
  }

  @Override
  @m0_2
  public View getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemMessageCenterBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @m0_2
  public static ItemMessageCenterBinding inflateAndAttach(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A non-null parent is needed when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.j2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemMessageCenterBinding bind(@m0_2 View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // At the first missing view, control breaks out with id still holding that view's ID, which
    // the exception message reports.
    missingId: {
      id = R.id.u6;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.v6;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.w6;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.x6;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.y6;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The argument order must match the constructor, not the field declarations. The cast fails
      // if the root is not a ConstraintLayout.
      return new ItemMessageCenterBinding((ConstraintLayout) rootView, icon, title, badge, summary,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
