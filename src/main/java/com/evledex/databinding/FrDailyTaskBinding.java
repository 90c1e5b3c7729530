/*
 * Binds layout R.layout.L0, a NestedScrollView root with an ImageView, a RecyclerView and a
 * TextView. inflate builds the tree and passes its root to bind. bind looks up the three children
 * by id in order and throws, naming the first one not found, so every field is set on any instance
 * it returns.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrDailyTaskBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView textView;

  private FrDailyTaskBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView listView, @NonNull TextView textView) {
    this.root = rootView;
    this.imageView = imageView;
    this.listView = listView;
    this.textView = textView;
  }

  /**
   * Typed accessor giving NestedScrollView methods without casting the result of getRoot.
   */
  @NonNull
  public NestedScrollView getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FrDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params and attaches manually, since bind needs the layout
   * root rather than the parent; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FrDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.L0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is R.id.A5, R.id.F9, R.id.lb; e.g. if R.id.F9 is missing, the error names it and R.id.lb
   * is never searched.
   */
  @NonNull
  public static FrDailyTaskBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.A5;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.A5);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.F9;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.F9);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lb;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.lb);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new FrDailyTaskBinding((NestedScrollView) rootView, imageView, listView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
