/*
 * Wraps one inflated layout and holds typed references to its root ConstraintLayout and eleven
 * child views, so callers need no view lookups of their own. Both inflate and inflateAndAttach
 * inflate R.layout.a1 and hand the result to bind. bind looks up every required child by id in a
 * fixed order and builds the instance through the private constructor. If any lookup fails, bind
 * throws instead of returning a partly filled binding, so every field of an instance is non-null.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/** @noinspection all*/
public final class IncludeUserVipEntranceBinding implements ViewBinding {
  /**
   * The bound view itself, cast to ConstraintLayout in bind; getRootLayout and getRoot both return
   * this one object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final ImageView vipIcon;

  /**
   * ConstraintLayout Group helper: setting its visibility applies to each view it references.
   * arrowGroup below works the same way.
   */
  @NonNull
  public final Group vipGroup;

  @NonNull
  public final TextView vipLevelText;

  @NonNull
  public final TextView vipExpireText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final Group arrowGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private IncludeUserVipEntranceBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull Guideline thirdGuideline, @NonNull ImageView vipIcon, @NonNull Group vipGroup,
      @NonNull TextView vipLevelText, @NonNull TextView vipExpireText,
      @NonNull ImageView arrowIcon, @NonNull Group arrowGroup, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.vipIcon = vipIcon;
    this.vipGroup = vipGroup;
    this.vipLevelText = vipLevelText;
    this.vipExpireText = vipExpireText;
    this.arrowIcon = arrowIcon;
    this.arrowGroup = arrowGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  /**
   * Returns the same object as getRootLayout(), typed as View to satisfy ViewBinding.
   */
  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static IncludeUserVipEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static IncludeUserVipEntranceBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: parent only supplies layout params here, and the
    // addView below does the attaching. A true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserVipEntranceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor, so a binding is built only when all eleven children exist.
    missingId: {
      id = R.id.D4;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.F4;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.G4;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = R.id.P9;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.Q9;
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.T9;
      TextView vipLevelText = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelText == null) {
        break missingId;
      }

      id = R.id.U9;
      TextView vipExpireText = ViewBindings.findChildViewById(rootView, id);
      if (vipExpireText == null) {
        break missingId;
      }

      id = R.id.ie;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.je;
      Group arrowGroup = ViewBindings.findChildViewById(rootView, id);
      if (arrowGroup == null) {
        break missingId;
      }

      id = R.id.ke;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ne;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other type fails here with
      // a ClassCastException.
      return new IncludeUserVipEntranceBinding((ConstraintLayout) rootView, firstGuideline,
          secondGuideline, thirdGuideline, vipIcon, vipGroup, vipLevelText, vipExpireText, arrowIcon,
          arrowGroup, titleText, subtitleText);
    }
    // Example: if the three guidelines resolve but R.id.P9 does not, id still holds R.id.P9, and
    // that id's full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
