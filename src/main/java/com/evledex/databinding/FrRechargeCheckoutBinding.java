/*
 * Binds the nineteen child views of a layout rooted in a ConstraintLayout. These include text and
 * edit fields, four Guideline helpers, a Layer, two plain Views, a LinearLayout and a
 * NestedScrollView. inflate builds R.layout.R0 and passes the root to bind. bind tries each id in
 * a fixed chain and builds the binding only if all nineteen are present. If any is missing,
 * nothing is stored and a NullPointerException names the first absent id. The fields are final, so
 * a binding always refers to the exact views found at bind time.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrRechargeCheckoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView amountText;

   @NonNull
   public final EditText amountEditText;

   @NonNull
   public final FrameLayout packageContainer;

   @NonNull
   public final ImageView agreementIcon;

   @NonNull
   public final TextView agreementText;

   /**
    * Guidelines are invisible ConstraintLayout helpers. They are still real views, so bind
    * requires them just like visible views.
    */
   @NonNull
   public final Guideline startGuide;

   @NonNull
   public final Guideline endGuide;

   @NonNull
   public final Guideline topGuide;

   @NonNull
   public final Guideline bottomGuide;

   @NonNull
   public final Layer amountLayer;

   @NonNull
   public final View topDivider;

   @NonNull
   public final View bottomDivider;

   @NonNull
   public final LinearLayout actionRow;

   @NonNull
   public final TextView creditCardButton;

   @NonNull
   public final NestedScrollView nestedScroll;

   @NonNull
   public final TextView dataTips;

   @NonNull
   public final TextView dataApplyTips;

   @NonNull
   public final TextView footerTips1;

   @NonNull
   public final TextView footerTips2;

   /**
    * Takes the root plus nineteen children, in exactly the order bind supplies them. Many share a
    * type (TextView, Guideline, View), so reordering arguments would compile but bind fields to
    * the wrong views.
    */
   private FrRechargeCheckoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView amountText,
      @NonNull EditText amountEditText,
      @NonNull FrameLayout packageContainer,
      @NonNull ImageView agreementIcon,
      @NonNull TextView agreementText,
      @NonNull Guideline startGuide,
      @NonNull Guideline endGuide,
      @NonNull Guideline topGuide,
      @NonNull Guideline bottomGuide,
      @NonNull Layer amountLayer,
      @NonNull View topDivider,
      @NonNull View bottomDivider,
      @NonNull LinearLayout actionRow,
      @NonNull TextView creditCardButton,
      @NonNull NestedScrollView nestedScroll,
      @NonNull TextView dataTips,
      @NonNull TextView dataApplyTips,
      @NonNull TextView footerTips1,
      @NonNull TextView footerTips2
   ) {
      this.rootView = rootView;
      this.amountText = amountText;
      this.amountEditText = amountEditText;
      this.packageContainer = packageContainer;
      this.agreementIcon = agreementIcon;
      this.agreementText = agreementText;
      this.startGuide = startGuide;
      this.endGuide = endGuide;
      this.topGuide = topGuide;
      this.bottomGuide = bottomGuide;
      this.amountLayer = amountLayer;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
      this.actionRow = actionRow;
      this.creditCardButton = creditCardButton;
      this.nestedScroll = nestedScroll;
      this.dataTips = dataTips;
      this.dataApplyTips = dataApplyTips;
      this.footerTips1 = footerTips1;
      this.footerTips2 = footerTips2;
   }

   @NonNull
   public static FrRechargeCheckoutBinding bind(@NonNull View rootView) {
      // Always set just before its lookup. When a check fails, it therefore still holds the id of
      // the view that was not found.
      int id;
      id = R.id.q;
      // First link of the chain. Each later lookup sits inside the previous non-null check, so one
      // missing view skips every lookup after it.
      TextView _amountText = ViewBindings.findChildViewById(rootView, id);
      if (_amountText != null) {
         id = R.id.o3;
         EditText _amountEditText = ViewBindings.findChildViewById(rootView, id);
         if (_amountEditText != null) {
            id = R.id.D3;
            FrameLayout _packageContainer = ViewBindings.findChildViewById(rootView, id);
            if (_packageContainer != null) {
               id = R.id.g4;
               ImageView _agreementIcon = ViewBindings.findChildViewById(rootView, id);
               if (_agreementIcon != null) {
                  id = R.id.i4;
                  TextView _agreementText = ViewBindings.findChildViewById(rootView, id);
                  if (_agreementText != null) {
                     id = R.id.B4;
                     // The four Guideline lookups use ids B4, C4, D4, F4, in that order. A missing
                     // guideline fails the whole bind, the same as a missing visible view.
                     Guideline _startGuide = ViewBindings.findChildViewById(rootView, id);
                     if (_startGuide != null) {
                        id = R.id.C4;
                        Guideline _endGuide = ViewBindings.findChildViewById(rootView, id);
                        if (_endGuide != null) {
                           id = R.id.D4;
                           Guideline _topGuide = ViewBindings.findChildViewById(rootView, id);
                           if (_topGuide != null) {
                              id = R.id.F4;
                              Guideline _bottomGuide = ViewBindings.findChildViewById(rootView, id);
                              if (_bottomGuide != null) {
                                 id = R.id.X6;
                                 // Looked up and typed as Layer, so the view under X6 must be a
                                 // Layer or a subclass for the binding to work.
                                 Layer _amountLayer = ViewBindings.findChildViewById(rootView, id);
                                 if (_amountLayer != null) {
                                    id = R.id.Y6;
                                    View _topDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (_topDivider != null) {
                                       id = R.id.c8;
                                       View _bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                       if (_bottomDivider != null) {
                                          id = R.id.j9;
                                          LinearLayout _actionRow = ViewBindings.findChildViewById(rootView, id);
                                          if (_actionRow != null) {
                                             id = R.id.q9;
                                             TextView _creditCardButton = ViewBindings.findChildViewById(rootView, id);
                                             if (_creditCardButton != null) {
                                                id = R.id.V9;
                                                NestedScrollView _nestedScroll = ViewBindings.findChildViewById(rootView, id);
                                                if (_nestedScroll != null) {
                                                   id = R.id.sa;
                                                   TextView _dataTips = ViewBindings.findChildViewById(rootView, id);
                                                   if (_dataTips != null) {
                                                      id = R.id.Tb;
                                                      TextView _dataApplyTips = ViewBindings.findChildViewById(rootView, id);
                                                      if (_dataApplyTips != null) {
                                                         id = R.id.ud;
                                                         TextView _footerTips1 = ViewBindings.findChildViewById(rootView, id);
                                                         if (_footerTips1 != null) {
                                                            id = R.id.Cd;
                                                            TextView _footerTips2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (_footerTips2 != null) {
                                                               // The cast requires the layout's root to be a
                                                               // ConstraintLayout. Any other root type throws
                                                               // ClassCastException here instead of the
                                                               // missing-view error.
                                                               return new FrRechargeCheckoutBinding((ConstraintLayout)rootView, _amountText, _amountEditText, _packageContainer, _agreementIcon, _agreementText, _startGuide, _endGuide, _topGuide, _bottomGuide, _amountLayer, _topDivider, _bottomDivider, _actionRow, _creditCardButton, _nestedScroll, _dataTips, _dataApplyTips, _footerTips1, _footerTips2);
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
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: every view through V9 is found but sa is missing. The chain stops at that check
      // and id equals R.id.sa. The message ends with sa's package:type/entry name, and the lookups
      // for Tb, ud and Cd never run.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FrRechargeCheckoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // Inflating against parent with attachToRoot false gives the root correct layout params.
      // addView then attaches it only when asked, so it is never added twice.
      var root = inflater.inflate(R.layout.R0, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FrRechargeCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent, so the root is returned detached and the inflater ignores its layout_
      // attributes.
      return inflate(inflater, null, false);
   }

   @NonNull
   public ConstraintLayout getRootLayout() {
      // Same object as getRoot, exposed with its concrete ConstraintLayout type.
      return rootView;
   }

   @NonNull
   @Override
   public View getRoot() {
      // Satisfies ViewBinding by returning the root typed as a plain View.
      return rootView;
   }
}
