/*
 * Binds a layout whose root is a LinearLayout holding a PhotoView found under R.id.s5. inflate
 * builds the tree from R.layout.P0 and passes it to bind. bind either returns the binding or
 * throws a NullPointerException carrying s5's resource name when that view is absent.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;
import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrImageBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final PhotoView imageView;

   private FrImageBinding(@NonNull LinearLayout rootView, @NonNull PhotoView imageView) {
      this.rootView = rootView;
      this.imageView = imageView;
   }

   @NonNull
   public static FrImageBinding bind(@NonNull View rootView) {
      int id;
      id = R.id.s5;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView != null) {
         // The root is cast to LinearLayout, so binding a view of another type throws
         // ClassCastException.
         return new FrImageBinding((LinearLayout)rootView, photoView);
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FrImageBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent is used only to build layout params. The view joins the parent only when
      // attachToParent is true.
      var root = inflater.inflate(R.layout.P0, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FrImageBinding inflate(@NonNull LayoutInflater inflater) {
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
