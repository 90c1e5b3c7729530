/*
 * Binds an inflated layout whose root is a LinearLayout to eleven required children: a CheckBox, a
 * MaxDropDownAutoCompleteTextView, an EditText, five ImageViews and three TextViews. Either
 * inflate overload inflates the layout resource and ends in bind. bind resolves the children by ID
 * in a fixed order and throws on the first one absent. A returned binding therefore has every
 * field non-null, and because the fields are final it refers to the same views for its whole life.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.MaxDropDownAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

public final class AcLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The only field typed as a project widget; bind requires the view under its ID to be assignable
   * to MaxDropDownAutoCompleteTextView.
   */
  @NonNull
  public final MaxDropDownAutoCompleteTextView accountInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView fifthImageView;

  /**
   * Private; its only caller is bind, after every argument has been checked against null.
   */
  private AcLoginBinding(@NonNull LinearLayout rootLayout, @NonNull CheckBox checkBox,
      @NonNull MaxDropDownAutoCompleteTextView accountInput, @NonNull EditText passwordInput,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * The eleven lookups run in the order the fields are declared, and the first null stops the run
   * so later IDs are not checked. If the view under an ID is of a class that does not match the
   * local's type, ClassCastException is thrown at the assignment instead.
   */
  @NonNull
  public static AcLoginBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the ID that failed. For example, if R.id.U through R.id.W resolve
    // but R.id.X does not, the message below names X's resource.
    missingId: {
      id = R.id.U;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.V;
      MaxDropDownAutoCompleteTextView accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.W;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.X;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.Y;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.Z;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.a0;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.b0;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.c0;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.u0;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.v0;
      ImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fifthImageView == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast requires the root itself to be a
      // LinearLayout.
      return new AcLoginBinding((LinearLayout) rootView, checkBox, accountInput, passwordInput,
          firstImageView, secondImageView, thirdImageView, firstTextView, secondTextView,
          thirdTextView, fourthImageView, fifthImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failure surfaces as NullPointerException carrying the resource name, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root, and parent only
    // supplies layout params. When attachToParent is true, addView attaches the root and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
