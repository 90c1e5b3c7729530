/*
 * Binds a LinearLayout-rooted tree with five children: an EditText, an ImageView, a FrameLayout, a
 * nested LinearLayout and a TextView. inflate builds the tree from a fixed layout and passes it to
 * bind, which looks the five ids up in turn and throws naming the first one absent. Callers then
 * reach the views through the public final fields.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class AcSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout clearButtonContainer;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchButtonText;

  /**
   * Parameter order follows bind's lookup order, which differs from the field order. The only
   * repeated type is LinearLayout, shared by rootView and searchContainer, so swapping those two
   * would still compile.
   */
  private AcSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView searchIcon, @NonNull FrameLayout clearButtonContainer,
      @NonNull LinearLayout searchContainer, @NonNull TextView searchButtonText) {
    this.rootView = rootView;
    this.clearButtonContainer = clearButtonContainer;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.searchButtonText = searchButtonText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.G, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and that cast happens only after all five children are found.
   */
  @NonNull
  public static AcSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.m3;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.o5;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.w7;
      FrameLayout clearButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonContainer == null) {
        break missingId;
      }

      id = R.id.x7;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView searchButtonText = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonText == null) {
        break missingId;
      }

      return new AcSearchBinding((LinearLayout) rootView, searchInput, searchIcon,
          clearButtonContainer, searchContainer, searchButtonText);
    }
    // The id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
