/*
 * Binds a layout whose root is a ScrollView. Its children are a CFlowLayout, a RecyclerView and
 * three TextViews. inflate builds R.layout.T0 and hands the root to bind. bind looks up the five
 * ids g7, h7, Da, Bb, Mb in that order and returns a binding only if all exist. Otherwise it
 * throws a NullPointerException naming the first id missing. Fields are final and set once in the
 * private constructor.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.CFlowLayout;

import androidx.viewbinding.ViewBinding;

public final class FrSearchHistoryHotBinding implements ViewBinding {
   @NonNull
   public final ScrollView rootView;

   @NonNull
   public final CFlowLayout historyFlow;

   @NonNull
   public final RecyclerView hotList;

   @NonNull
   public final TextView historyTitle;

   @NonNull
   public final TextView hotTitle;

   @NonNull
   public final TextView clearButton;

   /**
    * Reached only from bind. Three parameters are TextViews, so their order must match the order
    * bind passes them, or fields would point at the wrong views.
    */
   private FrSearchHistoryHotBinding(
      @NonNull ScrollView rootView,
      @NonNull CFlowLayout historyFlow,
      @NonNull RecyclerView hotList,
      @NonNull TextView historyTitle,
      @NonNull TextView hotTitle,
      @NonNull TextView clearButton
   ) {
      this.rootView = rootView;
      this.historyFlow = historyFlow;
      this.hotList = hotList;
      this.historyTitle = historyTitle;
      this.hotTitle = hotTitle;
      this.clearButton = clearButton;
   }

   @NonNull
   public static FrSearchHistoryHotBinding bind(@NonNull View rootView) {
      // Holds the id being tried, so the failure message below reports the first missing view.
      int id;
      id = R.id.g7;
      // Typed as CFlowLayout, so the view under g7 must be that class or a subclass.
      CFlowLayout _historyFlow = ViewBindings.findChildViewById(rootView, id);
      if (_historyFlow != null) {
         id = R.id.h7;
         RecyclerView _hotList = ViewBindings.findChildViewById(rootView, id);
         if (_hotList != null) {
            id = R.id.Da;
            TextView _historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (_historyTitle != null) {
               id = R.id.Bb;
               TextView _hotTitle = ViewBindings.findChildViewById(rootView, id);
               if (_hotTitle != null) {
                  id = R.id.Mb;
                  TextView _clearButton = ViewBindings.findChildViewById(rootView, id);
                  if (_clearButton != null) {
                     // The cast requires the layout's root to be a ScrollView. Any other root type
                     // throws ClassCastException rather than the missing-view error.
                     return new FrSearchHistoryHotBinding((ScrollView)rootView, _historyFlow, _hotList, _historyTitle, _hotTitle, _clearButton);
                  }
               }
            }
         }
      }

      // Example: if g7 and h7 are found but Da is absent, id equals R.id.Da here. The lookups for
      // Bb and Mb are skipped.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FrSearchHistoryHotBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // Inflating with attachToRoot false and then calling addView adds the root to the parent at
      // most once.
      var root = inflater.inflate(R.layout.T0, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FrSearchHistoryHotBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public ScrollView getRootLayout() {
      // Same object as getRoot, typed as ScrollView.
      return rootView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }
}
