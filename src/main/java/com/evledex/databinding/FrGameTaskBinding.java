/*
 * Binds layout R.layout.N0, a FrameLayout root holding a single RecyclerView. inflate builds the
 * tree and passes its root to bind. bind finds the list by id or throws, so a returned instance
 * always has a non-null listView.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrGameTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView listView;

  private FrGameTaskBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listView) {
    this.root = rootView;
    this.listView = listView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FrGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params and attaches by hand, so bind gets the layout root; a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FrGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.N0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup there is no id variable to track; a failure always reports R.id.G9.
   */
  @NonNull
  public static FrGameTaskBinding bind(@NonNull View rootView) {
    missingId: {
      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.G9);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FrGameTaskBinding((FrameLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(R.id.G9);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
