/*
 * Gives typed access to the views of layout o2: a root ConstraintLayout holding five TextViews and
 * one ImageView. Callers either inflate the layout through an inflate overload or pass an already
 * inflated view to bind. Both routes end in bind, which fetches each child by id in a fixed order
 * and throws as soon as one is absent. The instance only stores final references set once in the
 * private constructor, so it stays tied to the single view tree it was built from.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMyGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Parameter order differs from field order and bind passes arguments positionally, so any
   * reordering here must be mirrored in the call in bind.
   */
  private ItemMyGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ImageView icon,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.firstText =firstText;
    this.secondText =secondText;
    this.icon =icon;
    this.thirdText =thirdText;
    this.fourthText =fourthText;
    this.fifthText =fifthText;
    this.containerLayout =containerLayout;
  }

  @NonNull
  public static ItemMyGameBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress. It is reassigned before each search, so it still
    // names the failing child when a search returns null and control falls out of the nested
    // checks.
    int id;
    ConstraintLayout containerLayout;
    id = R.id.b4;
    // Lookups run in the order b4, c4, g4, h4, i4, l4 and stop at the first miss. For example, if
    // b4 and c4 are found but g4 is not, id is left at g4 and the exception below reports that
    // name.
    TextView firstText=ViewBindings.findChildViewById(view, id);
    if (firstText!=null) {
      id = R.id.c4;
      TextView secondText=ViewBindings.findChildViewById(view, id);
      if (secondText!=null) {
        id = R.id.g4;
        ImageView icon=ViewBindings.findChildViewById(view, id);
        if (icon!=null) {
          id = R.id.h4;
          TextView thirdText=ViewBindings.findChildViewById(view, id);
          if (thirdText!=null) {
            id = R.id.i4;
            TextView fourthText=ViewBindings.findChildViewById(view, id);
            if (fourthText!=null) {
              id = R.id.l4;
              TextView fifthText=ViewBindings.findChildViewById(view, id);
              if (fifthText!=null) {
                // The cast throws ClassCastException if the passed view is not a ConstraintLayout,
                // even when every child was found.
                containerLayout=(ConstraintLayout)view;
                return new ItemMyGameBinding((ConstraintLayout)view, firstText, secondText, icon, thirdText, fourthText, fifthText, containerLayout);
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent's layout parameters apply to the root.
    // The manual addView below then keeps root pointing at the inflated item rather than at
    // parent.
    View root = inflater.inflate(R.layout.o2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
