/*
 * Holds typed references to the views of layout R.layout.G0: a LinearLayout root with seven text
 * views, two images, two inner layouts and a progress bar. Either inflate overload builds the view
 * tree and passes its root to bind. A caller that already has the tree can call bind directly.
 * bind finds each child by id, so every field is set once and is non-null on any instance it
 * returns. A tree missing any of the twelve ids makes bind throw rather than return a partial
 * binding.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept with its LinearLayout type; getRoot and
   * getRootLayout both return it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView versionView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument
   * before calling this.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull ImageView closeView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout progressLayout,
      @NonNull TextView messageView, @NonNull TextView versionView, @NonNull TextView sizeView,
      @NonNull TextView dateView, @NonNull TextView cancelView, @NonNull TextView confirmView,
      @NonNull ProgressBar progressBar) {
    this.root = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.progressLayout = progressLayout;
    this.messageView = messageView;
    this.versionView = versionView;
    this.sizeView = sizeView;
    this.dateView = dateView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.progressBar = progressBar;
  }

  /**
   * Typed accessor, so callers can use LinearLayout methods without casting the View that getRoot
   * returns.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is handed to the inflater only so the root's layout params are built for
   * that container type; attaching is decided separately by attachToParent.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below, because LayoutInflater returns the parent
    // rather than the layout root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.G0, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up titleView, iconView, closeView, contentLayout, progressLayout, messageView,
   * versionView, sizeView, dateView, cancelView, confirmView and progressBar in that order among
   * rootView's descendants, stopping at the first one not found.
   */
  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when the block is left it names the lookup that
    // failed; e.g. if R.id.V0 and R.id.r5 are found but R.id.V5 is not, id is R.id.V5 and the
    // later nine lookups never run.
    missingId: {
      id = R.id.V0;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.V0);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.r5;
      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.r5);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.V5;
      ImageView closeView = ViewBindings.findChildViewById(rootView, R.id.V5);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.d7;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.d7);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.C7;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.C7);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.Wa;
      TextView messageView = ViewBindings.findChildViewById(rootView, R.id.Wa);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.fc;
      TextView versionView = ViewBindings.findChildViewById(rootView, R.id.fc);
      if (versionView == null) {
        break missingId;
      }

      id = R.id.Lc;
      TextView sizeView = ViewBindings.findChildViewById(rootView, R.id.Lc);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.Mc;
      TextView dateView = ViewBindings.findChildViewById(rootView, R.id.Mc);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.Nc;
      TextView cancelView = ViewBindings.findChildViewById(rootView, R.id.Nc);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.Oc;
      TextView confirmView = ViewBindings.findChildViewById(rootView, R.id.Oc);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.Xd;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.Xd);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast needs the inflated root to be a
      // LinearLayout, otherwise it fails with ClassCastException instead of the missing-view
      // error.
      return new DialogUpdateBinding((LinearLayout) rootView, titleView, iconView, closeView,
          contentLayout, progressLayout, messageView, versionView, sizeView, dateView, cancelView,
          confirmView, progressBar);
    }
    // Turns the numeric id into its full resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
