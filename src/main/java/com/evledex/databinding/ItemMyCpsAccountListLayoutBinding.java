/*
 * Wraps a LinearLayout layout with two labels, two RelativeLayout rows and four value texts,
 * inflated from R.layout.n2. bind resolves the eight children by id in a fixed order and throws,
 * naming the first one it cannot find. It uses the same ids, types and order as
 * ItemMyCpsAccountListEndLayoutBinding, so the two classes differ only in the layout resource they
 * inflate.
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

public final class ItemMyCpsAccountListLayoutBinding implements ViewBinding {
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
   * The parameters arrive in lookup order, with row2 between value3 and value4, and each one is
   * stored by name. Changing this order means changing the argument list in bind to match.
   */
  private ItemMyCpsAccountListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView label1,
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
  public static ItemMyCpsAccountListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemMyCpsAccountListLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching applies the parent's layout parameters. The
    // addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.n2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCpsAccountListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first sets id, so after a break the message names the view that failed. A layout
    // lacking value3 and value4 reports only R.id.H1.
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
      // The assignment to RelativeLayout acts as a type check: a view with R.id.I1 of another
      // class throws ClassCastException rather than breaking out.
      RelativeLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.J1;
      TextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      // Built only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemMyCpsAccountListLayoutBinding((LinearLayout) rootView, label1, label2, row1,
          value1, value2, value3, row2, value4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
