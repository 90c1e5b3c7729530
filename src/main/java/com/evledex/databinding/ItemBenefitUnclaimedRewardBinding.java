/*
 * Binds a RelativeLayout-rooted item with two text views, held in tvDeadline and tvAmount.
 * Inflation through either overload leads into bind, which looks up the two children in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBenefitUnclaimedRewardBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvAmount;

  private ItemBenefitUnclaimedRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDeadline, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvDeadline = tvDeadline;
    this.tvAmount = tvAmount;
  }

  @NonNull
  public RelativeLayout getRootLayout() { return rootView; }

  @Override
  @NonNull
  public View getRoot() { return rootView; }

  @NonNull
  public static ItemBenefitUnclaimedRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitUnclaimedRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true adds it to parent afterward, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.l1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitUnclaimedRewardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If Vd is missing, the Wd lookup is skipped and Vd's name goes into the message; Wd is
    // reported only when Vd was found.
    missingId: {
      id = R.id.Vd;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, R.id.Vd);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.Wd;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.Wd);
      if (tvAmount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ItemBenefitUnclaimedRewardBinding((RelativeLayout) rootView, tvDeadline, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
