/*
 * Binds layout R.layout.A0, a LinearLayout root containing one text view under R.id.Nb, to typed
 * fields. inflate forwards to inflateWithParent with no parent, and both end in bind. bind throws
 * a NullPointerException naming the id if the text view is absent; otherwise both fields of the
 * result are non-null.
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

public final class DialogSignSuccessNothingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView text1;

  private DialogSignSuccessNothingBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView text1) {
    this.rootLayout = rootLayout;
    this.text1 = text1;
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
   * No parent is given, so the caller must place getRoot() into a container or window itself.
   */
  @NonNull
  public static DialogSignSuccessNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static DialogSignSuccessNothingBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent, and any parent
    // given still shapes the root's layout params.
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessNothingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Only one view is required, so this id is what the message reports when the lookup fails.
      id = R.id.Nb;
      TextView text1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (text1 == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout; the cast fails with ClassCastException for any
      // other root type.
      return new DialogSignSuccessNothingBinding((LinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
