/*
 * Turns the root of layout R.layout.o, which must be a ConstraintLayout, into an object whose
 * final fields point at its descendant views, so screen code reads them directly rather than
 * searching by id each time. inflate and inflateAndAttach inflate the layout and pass the root to
 * bind. bind runs 46 lookups in a fixed order, stops at the first that comes back null and reports
 * its id, and otherwise hands every result to the private constructor. Fields are assigned only
 * there, so an instance stays tied to the one view tree it was bound to. Anyone editing the layout
 * must keep every id present and of the declared class, or bind will throw.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.evledex.uis.widget.MarqueeTextView;
import com.evledex.uis.widget.OpenServerLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds every view of layout com.evledex.R.layout.o, including ConstraintLayout helpers (barriers,
 * guideline, groups) and one nested binding. All of them are required, so bind fails if any single
 * one is absent.
 */
public final class AcGameDetailBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind, cast to ConstraintLayout; getRoot and getRootLayout
   * both return it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A Barrier draws nothing; ConstraintLayout places it from the views it references, and other
   * views constrain against that position.
   */
  @NonNull
  public final Barrier infoBarrier;

  /**
   * Typed as plain View, so bind accepts any widget class under id O0; only its absence fails.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Barrier priceBarrier;

  /**
   * A Guideline is an invisible anchor line that other views constrain to; it is never drawn.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final ImageView imageBack;

  /**
   * Nested ConstraintLayouts such as this one are containers, yet their children are still looked
   * up from the root view passed to bind, not from these containers.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final OpenServerLayout openServerView;

  @NonNull
  public final ConstraintLayout layoutDownload;

  @NonNull
  public final ImageView imageDownload;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting this
   * one view can show or hide several others at once.
   */
  @NonNull
  public final Group groupPrice;

  @NonNull
  public final ImageView imagePriceIcon;

  @NonNull
  public final Group groupExtra;

  @NonNull
  public final ImageView imageExtra;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textDeveloper;

  @NonNull
  public final TextView textPublisher;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView textUpdateTime;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textPlatform;

  @NonNull
  public final TextView textPrice;

  /**
   * pagerContent and tabLayout are bound separately; nothing here links the tabs to the pager, so
   * that wiring is left to callers.
   */
  @NonNull
  public final ViewPager pagerContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textCommentCount;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textRelated;

  @NonNull
  public final TextView textGift;

  @NonNull
  public final TextView textServer;

  @NonNull
  public final MarqueeTextView marqueeNotice;

  /**
   * Not a view but a child binding wrapping the included view with id mb; the views inside that
   * include are reached through its fields.
   */
  @NonNull
  public final ItemGameDetailPriceDownNotifyLayoutBinding priceNotifyBinding;

  @NonNull
  public final TextView textOriginalPrice;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView textAction;

  /**
   * Private, so bind is the only route to an instance and every field is set from a lookup that
   * already passed its null check.
   */
  private AcGameDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier infoBarrier,
      @NonNull View dividerView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull Barrier priceBarrier, @NonNull Guideline guideline, @NonNull ImageView imageIcon,
      @NonNull ImageView imageCover, @NonNull ImageView imageShare, @NonNull ImageView imageFavorite,
      @NonNull ImageView imageBack, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout layoutBottom, @NonNull OpenServerLayout openServerView,
      @NonNull ConstraintLayout layoutDownload, @NonNull ImageView imageDownload,
      @NonNull Group groupPrice, @NonNull ImageView imagePriceIcon, @NonNull Group groupExtra,
      @NonNull ImageView imageExtra, @NonNull TextView textVersion, @NonNull LinearLayout layoutTags,
      @NonNull TextView textSize, @NonNull TextView textDeveloper, @NonNull TextView textPublisher,
      @NonNull TextView textRating, @NonNull TextView textUpdateTime, @NonNull TextView textLanguage,
      @NonNull TextView textPlatform, @NonNull TextView textPrice, @NonNull ViewPager pagerContent,
      @NonNull TabLayout tabLayout, @NonNull TextView textDescription,
      @NonNull TextView textCommentCount, @NonNull TextView textScore, @NonNull TextView textRelated,
      @NonNull TextView textGift, @NonNull TextView textServer, @NonNull MarqueeTextView marqueeNotice,
      @NonNull ItemGameDetailPriceDownNotifyLayoutBinding priceNotifyBinding,
      @NonNull TextView textOriginalPrice, @NonNull TextView textDiscount, @NonNull TextView textNote,
      @NonNull TextView textShare, @NonNull TextView textDownload, @NonNull TextView textAction) {
    // Pure assignment with no checks of its own; all null checks happened in bind before this
    // point.
    this.rootLayout = rootLayout;
    this.infoBarrier = infoBarrier;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceBarrier = priceBarrier;
    this.guideline = guideline;
    this.imageIcon = imageIcon;
    this.imageCover = imageCover;
    this.imageShare = imageShare;
    this.imageFavorite = imageFavorite;
    this.imageBack = imageBack;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.openServerView = openServerView;
    this.layoutDownload = layoutDownload;
    this.imageDownload = imageDownload;
    this.groupPrice = groupPrice;
    this.imagePriceIcon = imagePriceIcon;
    this.groupExtra = groupExtra;
    this.imageExtra = imageExtra;
    this.textVersion = textVersion;
    this.layoutTags = layoutTags;
    this.textSize = textSize;
    this.textDeveloper = textDeveloper;
    this.textPublisher = textPublisher;
    this.textRating = textRating;
    this.textUpdateTime = textUpdateTime;
    this.textLanguage = textLanguage;
    this.textPlatform = textPlatform;
    this.textPrice = textPrice;
    this.pagerContent = pagerContent;
    this.tabLayout = tabLayout;
    this.textDescription = textDescription;
    this.textCommentCount = textCommentCount;
    this.textScore = textScore;
    this.textRelated = textRelated;
    this.textGift = textGift;
    this.textServer = textServer;
    this.marqueeNotice = marqueeNotice;
    this.priceNotifyBinding = priceNotifyBinding;
    this.textOriginalPrice = textOriginalPrice;
    this.textDiscount = textDiscount;
    this.textNote = textNote;
    this.textShare = textShare;
    this.textDownload = textDownload;
    this.textAction = textAction;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Required by ViewBinding; returns exactly the view bind received, not a copy or a child.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AcGameDetailBinding bind(@NonNull View view) {
    // Tracks the id under test; after a break it still holds the failing lookup's id, which the
    // code after the block turns into the message.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups run top to bottom and stop at the first null: for a layout lacking both X0 and md,
      // the message names X0 and md is never searched.
      id = com.evledex.R.id.I0;
      // The lookup is generic in its return type, so if the view found under I0 is not a Barrier
      // the assignment throws ClassCastException instead of taking the missing-view path.
      Barrier infoBarrier = ViewBindings.findChildViewById(view, com.evledex.R.id.I0);
      if (infoBarrier == null) {
        break missingId;
      }

      id = com.evledex.R.id.O0;
      View dividerView = ViewBindings.findChildViewById(view, com.evledex.R.id.O0);
      if (dividerView == null) {
        break missingId;
      }

      id = com.evledex.R.id.X0;
      TextView titleText = ViewBindings.findChildViewById(view, com.evledex.R.id.X0);
      if (titleText == null) {
        break missingId;
      }

      id = com.evledex.R.id.S2;
      TextView subtitleText = ViewBindings.findChildViewById(view, com.evledex.R.id.S2);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.evledex.R.id.d4;
      Barrier priceBarrier = ViewBindings.findChildViewById(view, com.evledex.R.id.d4);
      if (priceBarrier == null) {
        break missingId;
      }

      // The Guideline must still be present for bind to succeed, even though it occupies no
      // visible space.
      id = com.evledex.R.id.E4;
      Guideline guideline = ViewBindings.findChildViewById(view, com.evledex.R.id.E4);
      if (guideline == null) {
        break missingId;
      }

      id = com.evledex.R.id.A5;
      ImageView imageIcon = ViewBindings.findChildViewById(view, com.evledex.R.id.A5);
      if (imageIcon == null) {
        break missingId;
      }

      id = com.evledex.R.id.B5;
      ImageView imageCover = ViewBindings.findChildViewById(view, com.evledex.R.id.B5);
      if (imageCover == null) {
        break missingId;
      }

      id = com.evledex.R.id.E5;
      ImageView imageShare = ViewBindings.findChildViewById(view, com.evledex.R.id.E5);
      if (imageShare == null) {
        break missingId;
      }

      id = com.evledex.R.id.W5;
      ImageView imageFavorite = ViewBindings.findChildViewById(view, com.evledex.R.id.W5);
      if (imageFavorite == null) {
        break missingId;
      }

      id = com.evledex.R.id.P6;
      ImageView imageBack = ViewBindings.findChildViewById(view, com.evledex.R.id.P6);
      if (imageBack == null) {
        break missingId;
      }

      id = com.evledex.R.id.i7;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(view, com.evledex.R.id.i7);
      if (layoutTop == null) {
        break missingId;
      }

      id = com.evledex.R.id.q7;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(view, com.evledex.R.id.q7);
      if (layoutBottom == null) {
        break missingId;
      }

      // Like every other lookup, this one only proves the id exists with a compatible class;
      // nothing about the view's state is checked.
      id = com.evledex.R.id.s7;
      OpenServerLayout openServerView = ViewBindings.findChildViewById(view, com.evledex.R.id.s7);
      if (openServerView == null) {
        break missingId;
      }

      id = com.evledex.R.id.J7;
      ConstraintLayout layoutDownload = ViewBindings.findChildViewById(view, com.evledex.R.id.J7);
      if (layoutDownload == null) {
        break missingId;
      }

      id = com.evledex.R.id.n8;
      ImageView imageDownload = ViewBindings.findChildViewById(view, com.evledex.R.id.n8);
      if (imageDownload == null) {
        break missingId;
      }

      // Groups are found by id like ordinary views, so binding fails if the layout omits one even
      // though it draws nothing.
      id = com.evledex.R.id.p8;
      Group groupPrice = ViewBindings.findChildViewById(view, com.evledex.R.id.p8);
      if (groupPrice == null) {
        break missingId;
      }

      id = com.evledex.R.id.q8;
      ImageView imagePriceIcon = ViewBindings.findChildViewById(view, com.evledex.R.id.q8);
      if (imagePriceIcon == null) {
        break missingId;
      }

      id = com.evledex.R.id.S8;
      Group groupExtra = ViewBindings.findChildViewById(view, com.evledex.R.id.S8);
      if (groupExtra == null) {
        break missingId;
      }

      id = com.evledex.R.id.T8;
      ImageView imageExtra = ViewBindings.findChildViewById(view, com.evledex.R.id.T8);
      if (imageExtra == null) {
        break missingId;
      }

      id = com.evledex.R.id.U8;
      TextView textVersion = ViewBindings.findChildViewById(view, com.evledex.R.id.U8);
      if (textVersion == null) {
        break missingId;
      }

      id = com.evledex.R.id.V8;
      LinearLayout layoutTags = ViewBindings.findChildViewById(view, com.evledex.R.id.V8);
      if (layoutTags == null) {
        break missingId;
      }

      id = com.evledex.R.id.W8;
      TextView textSize = ViewBindings.findChildViewById(view, com.evledex.R.id.W8);
      if (textSize == null) {
        break missingId;
      }

      id = com.evledex.R.id.X8;
      TextView textDeveloper = ViewBindings.findChildViewById(view, com.evledex.R.id.X8);
      if (textDeveloper == null) {
        break missingId;
      }

      id = com.evledex.R.id.Y8;
      TextView textPublisher = ViewBindings.findChildViewById(view, com.evledex.R.id.Y8);
      if (textPublisher == null) {
        break missingId;
      }

      id = com.evledex.R.id.Z8;
      TextView textRating = ViewBindings.findChildViewById(view, com.evledex.R.id.Z8);
      if (textRating == null) {
        break missingId;
      }

      id = com.evledex.R.id.a9;
      TextView textUpdateTime = ViewBindings.findChildViewById(view, com.evledex.R.id.a9);
      if (textUpdateTime == null) {
        break missingId;
      }

      id = com.evledex.R.id.b9;
      TextView textLanguage = ViewBindings.findChildViewById(view, com.evledex.R.id.b9);
      if (textLanguage == null) {
        break missingId;
      }

      id = com.evledex.R.id.c9;
      TextView textPlatform = ViewBindings.findChildViewById(view, com.evledex.R.id.c9);
      if (textPlatform == null) {
        break missingId;
      }

      id = com.evledex.R.id.d9;
      TextView textPrice = ViewBindings.findChildViewById(view, com.evledex.R.id.d9);
      if (textPrice == null) {
        break missingId;
      }

      // A ViewPager shows nothing until an adapter is set; bind only stores the reference.
      id = com.evledex.R.id.g9;
      ViewPager pagerContent = ViewBindings.findChildViewById(view, com.evledex.R.id.g9);
      if (pagerContent == null) {
        break missingId;
      }

      id = com.evledex.R.id.ba;
      TabLayout tabLayout = ViewBindings.findChildViewById(view, com.evledex.R.id.ba);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.evledex.R.id.fb;
      TextView textDescription = ViewBindings.findChildViewById(view, com.evledex.R.id.fb);
      if (textDescription == null) {
        break missingId;
      }

      id = com.evledex.R.id.gb;
      TextView textCommentCount = ViewBindings.findChildViewById(view, com.evledex.R.id.gb);
      if (textCommentCount == null) {
        break missingId;
      }

      id = com.evledex.R.id.hb;
      TextView textScore = ViewBindings.findChildViewById(view, com.evledex.R.id.hb);
      if (textScore == null) {
        break missingId;
      }

      id = com.evledex.R.id.ib;
      TextView textRelated = ViewBindings.findChildViewById(view, com.evledex.R.id.ib);
      if (textRelated == null) {
        break missingId;
      }

      id = com.evledex.R.id.jb;
      TextView textGift = ViewBindings.findChildViewById(view, com.evledex.R.id.jb);
      if (textGift == null) {
        break missingId;
      }

      id = com.evledex.R.id.kb;
      TextView textServer = ViewBindings.findChildViewById(view, com.evledex.R.id.kb);
      if (textServer == null) {
        break missingId;
      }

      id = com.evledex.R.id.lb;
      MarqueeTextView marqueeNotice = ViewBindings.findChildViewById(view, com.evledex.R.id.lb);
      if (marqueeNotice == null) {
        break missingId;
      }

      // Fetched as a plain View because it is not stored itself; it is handed straight to the
      // child binding below.
      id = com.evledex.R.id.mb;
      View priceNotifyView = ViewBindings.findChildViewById(view, com.evledex.R.id.mb);
      if (priceNotifyView == null) {
        break missingId;
      }
      // Runs only once every earlier lookup has passed, and the child binding receives
      // priceNotifyView alone rather than the whole layout.
      ItemGameDetailPriceDownNotifyLayoutBinding priceNotifyBinding = ItemGameDetailPriceDownNotifyLayoutBinding.bind(priceNotifyView);

      // Later lookups go back to searching from the root view, not from the include bound above.
      id = com.evledex.R.id.nb;
      TextView textOriginalPrice = ViewBindings.findChildViewById(view, com.evledex.R.id.nb);
      if (textOriginalPrice == null) {
        break missingId;
      }

      id = com.evledex.R.id.ob;
      TextView textDiscount = ViewBindings.findChildViewById(view, com.evledex.R.id.ob);
      if (textDiscount == null) {
        break missingId;
      }

      id = com.evledex.R.id.Qb;
      TextView textNote = ViewBindings.findChildViewById(view, com.evledex.R.id.Qb);
      if (textNote == null) {
        break missingId;
      }

      id = com.evledex.R.id.Sb;
      TextView textShare = ViewBindings.findChildViewById(view, com.evledex.R.id.Sb);
      if (textShare == null) {
        break missingId;
      }

      id = com.evledex.R.id.hd;
      TextView textDownload = ViewBindings.findChildViewById(view, com.evledex.R.id.hd);
      if (textDownload == null) {
        break missingId;
      }

      // Last check; getting past it means every value the constructor needs is in hand.
      id = com.evledex.R.id.md;
      TextView textAction = ViewBindings.findChildViewById(view, com.evledex.R.id.md);
      if (textAction == null) {
        break missingId;
      }

      // All 46 lookups passed; the root itself must be a ConstraintLayout or the cast throws.
      // Arguments must follow the constructor's parameter order exactly, because many share type
      // TextView and a swap would compile yet wire the wrong views.
      return new AcGameDetailBinding((ConstraintLayout) view, infoBarrier, dividerView, titleText, subtitleText, priceBarrier, guideline, imageIcon, imageCover, imageShare, imageFavorite, imageBack, layoutTop, layoutBottom, openServerView, layoutDownload, imageDownload, groupPrice, imagePriceIcon, groupExtra, imageExtra, textVersion, layoutTags, textSize, textDeveloper, textPublisher, textRating, textUpdateTime, textLanguage, textPlatform, textPrice, pagerContent, tabLayout, textDescription, textCommentCount, textScore, textRelated, textGift, textServer, marqueeNotice, priceNotifyBinding, textOriginalPrice, textDiscount, textNote, textShare, textDownload, textAction);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message names the
    // layout entry; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = view.getResources().getResourceName(id);
    // Reported as NullPointerException, so code catching that type can read which required view
    // the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AcGameDetailBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params matching
    // parent's type, while attaching is left to the explicit step below.
    View root = inflater.inflate(com.evledex.R.layout.o, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // root then joins after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static AcGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-specific layout params and is not attached; adding
    // it to a hierarchy is left to the caller.
    return inflateAndAttach(inflater, null, false);
  }
}
