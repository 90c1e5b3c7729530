/*
 * Holds typed references to eleven views of one inflated layout whose root is a CoordinatorLayout,
 * so callers can reach ten child views without their own lookups. Either inflate builds the tree
 * from R.layout.O0 and hands it to bind, or a caller passes an existing root straight to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all ten are
 * found. Otherwise it throws, naming the first id it could not find. Every field is final and set
 * once, and getRoot and getRootLayout return the same root object.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrHomeBinding implements ViewBinding {
   @NonNull
   public final CoordinatorLayout rootView;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final ImageView logo;

   @NonNull
   public final RelativeLayout tabContainer;

   @NonNull
   public final ViewPager viewPager;

   @NonNull
   public final ImageView searchIcon;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ImageView menuIcon;

   @NonNull
   public final View dividerBottom;

   @NonNull
   public final View dividerEnd;

   /**
    * Private, so instances come only from bind, after every lookup has succeeded. It stores its
    * arguments by position, so they must stay in the order bind passes them.
    */
   private FrHomeBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull ImageView logo,
      @NonNull RelativeLayout tabContainer,
      @NonNull ViewPager viewPager,
      @NonNull ImageView searchIcon,
      @NonNull TabLayout tabLayout,
      @NonNull TextView titleText,
      @NonNull ImageView menuIcon,
      @NonNull View dividerBottom,
      @NonNull View dividerEnd
   ) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.logo = logo;
      this.tabContainer = tabContainer;
      this.viewPager = viewPager;
      this.searchIcon = searchIcon;
      this.tabLayout = tabLayout;
      this.titleText = titleText;
      this.menuIcon = menuIcon;
      this.dividerBottom = dividerBottom;
      this.dividerEnd = dividerEnd;
   }

   @NonNull
   public static FrHomeBinding bind(@NonNull View rootView) {
      // Always holds the id of the lookup in progress. When a lookup returns null and the nested
      // ifs fall through, id still names the view that was missing, for the message below.
      int id;
      id = R.id.w0;
      // Each lookup searches the root's descendants, and each later lookup runs only if every
      // earlier one succeeded. The order therefore decides which id is reported when several views
      // are missing.
      AppBarLayout _appBar = ViewBindings.findChildViewById(rootView, id);
      if (_appBar != null) {
         id = R.id.x5;
         ImageView _logo = ViewBindings.findChildViewById(rootView, id);
         if (_logo != null) {
            id = R.id.n7;
            RelativeLayout _tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (_tabContainer != null) {
               id = R.id.h9;
               ViewPager _viewPager = ViewBindings.findChildViewById(rootView, id);
               if (_viewPager != null) {
                  id = R.id.Z9;
                  ImageView _searchIcon = ViewBindings.findChildViewById(rootView, id);
                  if (_searchIcon != null) {
                     id = R.id.ca;
                     TabLayout _tabLayout = ViewBindings.findChildViewById(rootView, id);
                     if (_tabLayout != null) {
                        id = R.id.mc;
                        TextView _titleText = ViewBindings.findChildViewById(rootView, id);
                        if (_titleText != null) {
                           id = R.id.Zd;
                           ImageView _menuIcon = ViewBindings.findChildViewById(rootView, id);
                           if (_menuIcon != null) {
                              id = R.id.ce;
                              View _divTop = ViewBindings.findChildViewById(rootView, id);
                              if (_divTop != null) {
                                 id = R.id.de;
                                 View _divBottom = ViewBindings.findChildViewById(rootView, id);
                                 if (_divBottom != null) {
                                    // The cast assumes the layout's root is a CoordinatorLayout. A
                                    // root of any other type throws ClassCastException here
                                    // instead of the missing-view error.
                                    return new FrHomeBinding((CoordinatorLayout)rootView, _appBar, _logo, _tabContainer, _viewPager, _searchIcon, _tabLayout, _titleText, _menuIcon, _divTop, _divBottom);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. For example, if R.id.Z9 is absent, the chain
      // stops at that check and id still equals R.id.Z9. getResourceName then turns it into its
      // package:type/entry name for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FrHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build layout params from the
      // parent without adding the view. The optional addView below then attaches it exactly once.
      var root = inflater.inflate(R.layout.O0, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FrHomeBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflater has no container to build layout params from, so the root's
      // layout_ attributes are not applied until the view is added somewhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public CoordinatorLayout getRootLayout() {
      // Returns the same object as getRoot, but typed as CoordinatorLayout, so callers need no
      // cast.
      return rootView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }
}
