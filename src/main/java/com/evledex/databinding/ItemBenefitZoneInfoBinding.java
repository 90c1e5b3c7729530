/*
 * Binds a FrameLayout-rooted item holding an icon, a OneLineLayout container and two text views.
 * The inflate overloads inflate the layout and call bind, which resolves the four children in a
 * fixed order. The first missing child ends binding with a NullPointerException carrying that
 * child's resource name.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.OneLineLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemBenefitZoneInfoBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final OneLineLayout lineLayout;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final TextView titleView;

  private ItemBenefitZoneInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImg,
      @NonNull OneLineLayout lineLayout, @NonNull TextView msgView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.lineLayout = lineLayout;
    this.msgView = msgView;
    this.titleView = titleView;
  }

  @NonNull
  public FrameLayout getRootLayout() { return rootView; }

  @Override
  @NonNull
  public View getRoot() { return rootView; }

  @NonNull
  public static ItemBenefitZoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitZoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false; a non-null parent is used only for layout params unless
    // attachToParent requests the explicit addView below.
    View root = inflater.inflate(R.layout.m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitZoneInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null, so the message always names exactly one ID even if several
    // children are absent.
    missingId: {
      id = R.id.Y5;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, R.id.Y5);
      if (iconImg == null) {
        break missingId;
      }

      // The generic findChildViewById returns the found view as OneLineLayout, so a view of
      // another type under this ID would fail with a ClassCastException rather than the
      // missing-view error.
      id = R.id.L7;
      OneLineLayout lineLayout = ViewBindings.findChildViewById(rootView, R.id.L7);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.rd;
      TextView msgView = ViewBindings.findChildViewById(rootView, R.id.rd);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.sd;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.sd);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ItemBenefitZoneInfoBinding((FrameLayout) rootView, iconImg, lineLayout, msgView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
