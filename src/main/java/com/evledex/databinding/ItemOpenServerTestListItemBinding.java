/*
 * Binds layout u2, a FrameLayout root containing a single BaseOpenServerTestItem, to typed fields.
 * Both inflate overloads end in bind, which requires the child with id M0 and otherwise throws
 * naming it.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.BaseOpenServerTestItem;

import androidx.viewbinding.ViewBinding;

public final class ItemOpenServerTestListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BaseOpenServerTestItem testItem;

  private ItemOpenServerTestListItemBinding(@NonNull FrameLayout rootView,
      @NonNull BaseOpenServerTestItem testItem) {
    this.rootView = rootView;
    this.testItem =testItem;
  }

  @NonNull
  public static ItemOpenServerTestListItemBinding bind(@NonNull View view) {
    // With only one lookup, id always equals M0 when the exception is built.
    int id;
    id = R.id.M0;
    BaseOpenServerTestItem testItem=ViewBindings.findChildViewById(view, id);
    if (testItem!=null) {
      // The root cast throws ClassCastException if the view is not a FrameLayout.
      return new ItemOpenServerTestListItemBinding((FrameLayout)view, testItem);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemOpenServerTestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView, so root stays the inflated item that bind inspects.
    View root = inflater.inflate(R.layout.u2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenServerTestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
