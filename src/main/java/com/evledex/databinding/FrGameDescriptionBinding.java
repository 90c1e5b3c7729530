/*
 * Binds layout R.layout.M0, a NestedScrollView root holding a RecyclerView and a TextView. inflate
 * builds the tree and passes its root to bind. bind finds both views by id and throws on the first
 * one absent, so a returned instance always has both fields set.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrGameDescriptionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView textView;

  /**
   * Private; reached only from bind once both lookups are non-null.
   */
  private FrGameDescriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView listView, @NonNull TextView textView) {
    this.root = rootView;
    this.listView = listView;
    this.textView = textView;
  }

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
  public static FrGameDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is false in the inflate call and done by hand, so the root passed to bind is the layout
   * root; attaching needs a non-null parent.
   */
  @NonNull
  public static FrGameDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.M0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches R.id.H9 first, then R.id.eb; the first miss leaves the block with id naming it.
   */
  @NonNull
  public static FrGameDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.H9;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.H9);
      if (listView == null) {
        break missingId;
      }

      id = R.id.eb;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.eb);
      if (textView == null) {
        break missingId;
      }

      // Cast to NestedScrollView; any other root type throws ClassCastException.
      return new FrGameDescriptionBinding((NestedScrollView) rootView, listView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
