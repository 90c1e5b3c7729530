/*
 * Binds layout R.layout.E0, a LinearLayout root with three text views, to typed fields. Both
 * inflate methods inflate the layout and delegate to bind. bind looks up R.id.j3, R.id.k3 and
 * R.id.l3 in that order and throws on the first that is absent, so a returned binding never holds
 * a null view.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTaskInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private DialogTaskInfoBinding(@NonNull LinearLayout rootLayout, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3) {
    this.rootLayout = rootLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static DialogTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the root is added to it.
   */
  @NonNull
  public static DialogTaskInfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root instead of parent; parent, if
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.E0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // First lookup: if R.id.j3 and a later id are both absent, only R.id.j3 is reported.
      id = R.id.j3;
      TextView text1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text1 == null) {
        break missingId;
      }

      id = R.id.k3;
      TextView text2 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text2 == null) {
        break missingId;
      }

      id = R.id.l3;
      TextView text3 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text3 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups succeed; any other root type
      // throws ClassCastException.
      return new DialogTaskInfoBinding((LinearLayout) rootView, text1, text2, text3);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
