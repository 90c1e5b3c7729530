/*
 * Binds layout R.layout.I0, a ConstraintLayout root with four text views. inflate builds the tree
 * and hands its root to bind. bind finds each text view by id among the root's descendants and
 * throws, naming the first one absent, so all four fields are non-null on any returned instance.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogWechatRebindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView actionView;

  /**
   * Private, so the only way to get an instance is through bind after all four lookups have
   * succeeded.
   */
  private DialogWechatRebindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelView, @NonNull TextView valueView, @NonNull TextView hintView,
      @NonNull TextView actionView) {
    this.root = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.hintView = hintView;
    this.actionView = actionView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogWechatRebindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets matching layout params, then attaches manually, since
   * bind must receive the layout root and not the parent; attaching needs a non-null parent.
   */
  @NonNull
  public static DialogWechatRebindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.I0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks R.id.xd, R.id.yd, R.id.Fd and R.id.Rd in that order; e.g. with R.id.xd present but
   * R.id.yd absent, the error names R.id.yd and the last two are never searched.
   */
  @NonNull
  public static DialogWechatRebindBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.xd;
      TextView labelView = ViewBindings.findChildViewById(rootView, R.id.xd);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.yd;
      TextView valueView = ViewBindings.findChildViewById(rootView, R.id.yd);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.Fd;
      TextView hintView = ViewBindings.findChildViewById(rootView, R.id.Fd);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.Rd;
      TextView actionView = ViewBindings.findChildViewById(rootView, R.id.Rd);
      if (actionView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogWechatRebindBinding((ConstraintLayout) rootView, labelView, valueView,
          hintView, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
