/*
 * Binds layout R.layout.D0, whose root is a RelativeLayout holding an image view, a RecyclerView
 * and two text views. inflate and inflateWithParent inflate the layout and pass its root to bind.
 * bind looks up each child in field order and throws a NullPointerException naming the first
 * absent id. A returned binding has all five fields non-null.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTaskDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView image1;

  /**
   * Only the view is bound; no adapter or layout manager is set here, and the RecyclerView shows
   * no items until the caller sets both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private DialogTaskDetailBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView image1,
      @NonNull RecyclerView recyclerView, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootLayout = rootLayout;
    this.image1 = image1;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * Typed as RelativeLayout, unlike most bindings here, because this layout's root is a
   * RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because addView is called on
   * parent.
   */
  @NonNull
  public static DialogTaskDetailBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which bind needs, instead of
    // parent.
    View root = inflater.inflate(R.layout.D0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.r5;
      ImageView image1 = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (image1 == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView throws ClassCastException instead of the
      // missing-view exception.
      id = R.id.j8;
      RecyclerView recyclerView = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Cc;
      TextView text1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text1 == null) {
        break missingId;
      }

      id = R.id.Dc;
      TextView text2 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text2 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last; a root of another type fails here even though all
      // children were found.
      return new DialogTaskDetailBinding((RelativeLayout) rootView, image1, recyclerView, text1,
          text2);
    }
    // id still holds the id of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
