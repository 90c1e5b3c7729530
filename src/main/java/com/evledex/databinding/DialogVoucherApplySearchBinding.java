/*
 * Binds layout R.layout.H0, a LinearLayout root holding an EditText, an ImageView, a RecyclerView
 * and two text views. inflate builds the tree and passes its root to bind. bind resolves the five
 * children by id and throws on the first one absent, so any instance it returns has every field
 * set.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogVoucherApplySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  /**
   * R.id.H9 is also the list id in other bindings; each lookup searches only under its own root,
   * so the shared id does not mix views from separate layouts.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView actionView;

  private DialogVoucherApplySearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView searchIcon,
      @NonNull RecyclerView resultList, @NonNull TextView emptyView,
      @NonNull TextView actionView) {
    this.root = rootView;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.resultList = resultList;
    this.emptyView = emptyView;
    this.actionView = actionView;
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
  public static DialogVoucherApplySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and attaches by hand, since the inflater would return the
   * parent instead of the layout root when attaching; a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static DialogVoucherApplySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.H0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is searchInput, searchIcon, resultList, emptyView, actionView; e.g. if only R.id.Gc is
   * missing, id holds R.id.Gc when the block is left and the exception names that view.
   */
  @NonNull
  public static DialogVoucherApplySearchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.y3;
      EditText searchInput = ViewBindings.findChildViewById(rootView, R.id.y3);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.O5;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.O5);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.H9;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, R.id.H9);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.Gc;
      TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.Gc);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.Hc;
      TextView actionView = ViewBindings.findChildViewById(rootView, R.id.Hc);
      if (actionView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type fails here with
      // ClassCastException.
      return new DialogVoucherApplySearchBinding((LinearLayout) rootView, searchInput, searchIcon,
          resultList, emptyView, actionView);
    }
    // Builds the message from the full resource name of whichever id was being looked up when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
