/*
 * Wraps a LinearLayout layout with two labels, two RelativeLayout rows and four value texts. bind
 * looks up the eight children in a fixed order and throws, naming the first missing id. It expects
 * the same ids, types and root type as ItemMyCpsAccountListLayoutBinding and differs only in the
 * layout resource inflated, so a tree that binds with one class binds with the other.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMyCpsAccountListEndLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final TextView value4;

  /**
   * Parameters follow lookup order, with row2 placed between value3 and value4, while the fields
   * group the rows and the values separately; bind must pass its arguments in this order.
   */
  private ItemMyCpsAccountListEndLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull RelativeLayout row1, @NonNull TextView value1,
      @NonNull TextView value2, @NonNull TextView value3, @NonNull RelativeLayout row2,
      @NonNull TextView value4) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.row1 = row1;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.row2 = row2;
    this.value4 = value4;
  }

  @NonNull
  public LinearLayout getLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCpsAccountListEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemMyCpsAccountListEndLayoutBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it. When attachToParent is
    // true the view is added explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.m2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCpsAccountListEndLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so a break always reports the view just tried. For
    // example, R.id.I1 is reported when row2 is missing, even if value4 is missing too.
    missingId: {
      id = R.id.C1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.D1;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.E1;
      // The RelativeLayout type is enforced by this assignment: a view with R.id.E1 of another
      // class throws ClassCastException instead of breaking out.
      RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.F1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.G1;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.H1;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.I1;
      RelativeLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.J1;
      TextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemMyCpsAccountListEndLayoutBinding((LinearLayout) rootView, label1, label2, row1,
          value1, value2, value3, row2, value4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
