/*
 * Binds layout R.layout.K0, a LinearLayout root holding an ImageView, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree and passes its root to bind. bind resolves all three
 * children by id and throws on the first missing one, so any instance it returns has every field
 * non-null.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrBenefitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private FrBenefitBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = rootView;
    this.imageView = imageView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FrBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; attaching happens manually so bind still receives the
   * layout root, and a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FrBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.K0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up imageView, listView, then refreshLayout, each searched from rootView.
   */
  @NonNull
  public static FrBenefitBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.p5;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.p5);
      if (imageView == null) {
        break missingId;
      }

      // Each view is searched from rootView, so the list only has to be somewhere under the root;
      // the code does not require it to sit inside refreshLayout.
      id = R.id.H9;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.H9);
      if (listView == null) {
        break missingId;
      }

      id = R.id.I9;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.I9);
      if (refreshLayout == null) {
        break missingId;
      }

      // Cast to LinearLayout; another root type fails here with ClassCastException rather than the
      // missing-view error.
      return new FrBenefitBinding((LinearLayout) rootView, imageView, listView, refreshLayout);
    }
    // Reports the id that was current when the block was left, e.g. R.id.I9 if only the refresh
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
