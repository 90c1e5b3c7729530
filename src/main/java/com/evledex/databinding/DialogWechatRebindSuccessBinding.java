/*
 * Binds layout R.layout.J0, a ConstraintLayout root with four text views. inflate builds the tree
 * and calls bind, which resolves each view by id in a fixed order. bind throws on the first id not
 * found, so a returned instance has all four fields set. Ids R.id.yd, R.id.Fd and R.id.Rd also
 * appear in the rebind dialog binding, but each lookup is confined to its own root.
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

public final class DialogWechatRebindSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView actionView;

  /**
   * Private; bind is the sole caller and passes only views it has already checked for null.
   */
  private DialogWechatRebindSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull TextView messageView, @NonNull TextView hintView,
      @NonNull TextView actionView) {
    this.root = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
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
  public static DialogWechatRebindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is done by hand after inflating with attach false, so the value passed to bind is the
   * layout root even when it is added to parent; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static DialogWechatRebindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.J0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is titleView, messageView, hintView, actionView; the first null result leaves the block
   * with id still holding that view's id.
   */
  @NonNull
  public static DialogWechatRebindSuccessBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.yd;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.yd);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.zd;
      TextView messageView = ViewBindings.findChildViewById(rootView, R.id.zd);
      if (messageView == null) {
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

      // Cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogWechatRebindSuccessBinding((ConstraintLayout) rootView, titleView,
          messageView, hintView, actionView);
    }
    // The resource name of the failed id is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
