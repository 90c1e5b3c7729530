/*
 * Binds a layout whose root is a LinearLayout holding a RecyclerView under R.id.E3. inflate builds
 * R.layout.S0 and passes the root to bind. bind returns the binding when the RecyclerView is
 * found, and otherwise throws a NullPointerException naming E3.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrSearchAutoMatchBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   private FrSearchAutoMatchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public static FrSearchAutoMatchBinding bind(@NonNull View rootView) {
      int id;
      id = R.id.E3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
         // Casting the root to LinearLayout means a root of another type throws ClassCastException
         // here.
         return new FrSearchAutoMatchBinding((LinearLayout)rootView, recyclerView);
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FrSearchAutoMatchBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent supplies layout params only. The view joins it only when attachToParent is
      // true.
      var root = inflater.inflate(R.layout.S0, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FrSearchAutoMatchBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent, the root stays detached and its layout_ attributes are not applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public LinearLayout getRootLayout() {
      return rootView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }
}
