/*
 * Wraps the view tree of layout R.layout.j3, whose root is a ConstraintLayout, in an object with
 * one final field per child view, so callers read fields instead of repeating lookups. Either
 * inflate overload inflates the layout and hands the root to bind. bind searches each id in a
 * fixed order and calls the private constructor only when every lookup succeeds. If any view is
 * absent it throws a NullPointerException naming the first missing id, so a layout edit that drops
 * or renames a view fails at bind time rather than at first use.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.MaxDropDownAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutRechargeAccountBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.n3; the view there must be a MaxDropDownAutoCompleteTextView or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxDropDownAutoCompleteTextView accountAutoComplete;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final EditText fourthEditText;

  /**
   * The three Guideline fields only anchor constraints, but they are bound like the other views,
   * so removing one from the layout also makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * The dividers are typed as plain View, so any view class under R.id.U7, R.id.V7 and R.id.W7
   * satisfies bind.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  /**
   * Private, so bind is the only caller; it passes the root plus the 22 children in lookup order,
   * each already checked for null.
   */
  private LayoutRechargeAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxDropDownAutoCompleteTextView accountAutoComplete,
      @NonNull EditText firstEditText, @NonNull EditText secondEditText,
      @NonNull EditText thirdEditText, @NonNull EditText fourthEditText,
      @NonNull Guideline guidelineLeft, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull Guideline guidelineRight, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull View thirdDivider, @NonNull LinearLayout layout, @NonNull Guideline guidelineBottom,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull TextView seventhLabel) {
    this.rootView = rootView;
    this.accountAutoComplete = accountAutoComplete;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.guidelineLeft = guidelineLeft;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.guidelineRight = guidelineRight;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.layout = layout;
    this.guidelineBottom = guidelineBottom;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back with no parent, and the caller
   * attaches it if needed.
   */
  @NonNull
  public static LayoutRechargeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutRechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so parent only supplies the root's
    // layout params and the view is added exactly once, by the next step.
    View root = inflater.inflate(R.layout.j3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if R.id.n3, R.id.v3 and R.id.w3 are found but R.id.x3 is not, the break at the
    // thirdEditText check exits with id equal to R.id.x3. That is the name reported, and later ids
    // are never searched.
    missingId: {
      id = R.id.n3;
      MaxDropDownAutoCompleteTextView accountAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (accountAutoComplete == null) {
        break missingId;
      }

      id = R.id.v3;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.w3;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.x3;
      EditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.z3;
      EditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.A4;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.N5;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.J6;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.K6;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.R7;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.U7;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.V7;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.W7;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.n9;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.N9;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      // R.id.qa is also the id bound as amountText in LayoutRechargeAccountKcoinBinding; lookups
      // search only under the given root, so the two layouts resolve it independently.
      id = R.id.qa;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.Xb;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.cc;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.ic;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.kc;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.nc;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.oc;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The root cast is the last check and
      // throws ClassCastException, not the NullPointerException below, if the root is not a
      // ConstraintLayout.
      return new LayoutRechargeAccountBinding((ConstraintLayout) rootView, accountAutoComplete,
          firstEditText, secondEditText, thirdEditText, fourthEditText, guidelineLeft, firstImage,
          secondImage, thirdImage, guidelineRight, firstDivider, secondDivider, thirdDivider,
          layout, guidelineBottom, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel,
          sixthLabel, seventhLabel);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported even when several views are absent, because the search
    // stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
