/*
 * Gives typed access to seven child views of a layout rooted in a LinearLayout: a FrameLayout, an
 * ImageView and five TextViews. inflate builds R.layout.Q0 and passes the result to bind. bind
 * fetches each child by id and returns a binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException carrying the resource name of the first id that was missing.
 * Fields are final and set once in the private constructor.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrRechargeAccountBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final FrameLayout header;

   @NonNull
   public final ImageView avatar;

   @NonNull
   public final TextView accountName;

   @NonNull
   public final TextView loginHint;

   @NonNull
   public final TextView historyText;

   @NonNull
   public final TextView actionText;

   @NonNull
   public final TextView balanceText;

   /**
    * Reached only from bind. Five parameters share the TextView type, so swapping two of them
    * would still compile but would attach fields to the wrong views.
    */
   private FrRechargeAccountBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout header,
      @NonNull ImageView avatar,
      @NonNull TextView accountName,
      @NonNull TextView loginHint,
      @NonNull TextView historyText,
      @NonNull TextView actionText,
      @NonNull TextView balanceText
   ) {
      this.rootView = rootView;
      this.header = header;
      this.avatar = avatar;
      this.accountName = accountName;
      this.loginHint = loginHint;
      this.historyText = historyText;
      this.actionText = actionText;
      this.balanceText = balanceText;
   }

   @NonNull
   public static FrRechargeAccountBinding bind(@NonNull View rootView) {
      // Tracks the lookup in progress, so after a failed check it is the id reported below.
      int id;
      id = R.id.C3;
      // Lookups run in the order C3, g4, i4, q9, r9, s9, Jb, and the chain stops at the first
      // null. If both r9 and Jb were missing, only r9 would be named.
      FrameLayout _header = ViewBindings.findChildViewById(rootView, id);
      if (_header != null) {
         id = R.id.g4;
         ImageView _avatar = ViewBindings.findChildViewById(rootView, id);
         if (_avatar != null) {
            id = R.id.i4;
            TextView _accountName = ViewBindings.findChildViewById(rootView, id);
            if (_accountName != null) {
               id = R.id.q9;
               TextView _loginHint = ViewBindings.findChildViewById(rootView, id);
               if (_loginHint != null) {
                  id = R.id.r9;
                  TextView _historyText = ViewBindings.findChildViewById(rootView, id);
                  if (_historyText != null) {
                     id = R.id.s9;
                     TextView _actionText = ViewBindings.findChildViewById(rootView, id);
                     if (_actionText != null) {
                        id = R.id.Jb;
                        TextView _balanceText = ViewBindings.findChildViewById(rootView, id);
                        if (_balanceText != null) {
                           // The cast requires the layout's root to be a LinearLayout. Any other
                           // root type throws ClassCastException instead of the missing-view
                           // error.
                           return new FrRechargeAccountBinding((LinearLayout)rootView, _header, _avatar, _accountName, _loginHint, _historyText, _actionText, _balanceText);
                        }
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FrRechargeAccountBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent supplies layout params only. Attaching happens separately, and only when
      // attachToParent is true.
      var root = inflater.inflate(R.layout.Q0, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FrRechargeAccountBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the returned root stays detached and its layout_ attributes are not
      // applied by the inflater.
      return inflate(inflater, null, false);
   }

   @NonNull
   public LinearLayout getRootLayout() {
      // Same object as getRoot, but typed as LinearLayout.
      return rootView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }
}
