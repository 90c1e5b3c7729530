/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding thirty-one required
 * child views. These are seven plain Views, a FrameLayout, a RadioGroup, three RadioButtons, four
 * EditTexts, three Guidelines, three ImageViews and nine TextViews. inflate and inflateAndAttach
 * inflate the layout and pass the root to bind. bind looks the children up one by one in a fixed
 * order and builds the binding only if none is missing. The first absent id stops the search and
 * is reported by resource name, so callers never receive a partly filled binding.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class AcPriceReportBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This field is typed as plain View, so whatever class the layout declares under R.id.P0 is
     * accepted, and only View methods are available without a cast.
     */
    @NonNull
    public final View topDivider;

    /**
     * Only its presence under R.id.Q0 is checked. Any children it holds are not bound unless they
     * appear as separate fields below.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * This is the platform RadioGroup. Whether the three option RadioButtons sit inside it is
     * decided by the layout, not by this class.
     */
    @NonNull
    public final RadioGroup priceTypeGroup;

    /**
     * The four EditTexts are checked in bind under R.id.q3, R.id.r3, R.id.s3 and R.id.u3. A view
     * of another class under one of these ids fails with ClassCastException at its assignment, not
     * with the missing-view message.
     */
    @NonNull
    public final EditText priceEditText;

    @NonNull
    public final EditText contactEditText;

    @NonNull
    public final EditText descriptionEditText;

    @NonNull
    public final EditText remarkEditText;

    /**
     * Guideline is a ConstraintLayout helper that other views are constrained against. Here it is
     * bound like any other child, so the layout must contain all three for bind to succeed.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * The three ImageViews are found under R.id.m5, R.id.q5 and R.id.u5, after the Guidelines and
     * before the separators.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    /**
     * The six separators are plain Views, like topDivider. bind requires all six, so removing any
     * one from the layout makes bind throw even though nothing may use it.
     */
    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final View separatorThree;

    @NonNull
    public final View separatorFour;

    @NonNull
    public final View separatorFive;

    @NonNull
    public final View separatorSix;

    /**
     * The three RadioButtons are looked up under R.id.x9, R.id.y9 and R.id.z9, independently of
     * priceTypeGroup. They are found anywhere beneath the root, not only inside the group.
     */
    @NonNull
    public final RadioButton optionOneButton;

    @NonNull
    public final RadioButton optionTwoButton;

    @NonNull
    public final RadioButton optionThreeButton;

    /**
     * The nine TextViews are the last lookups in bind. The last three use R.id.wd, R.id.Ad and
     * R.id.Kd, after the six ids from R.id.ia to R.id.na.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView detailOneText;

    @NonNull
    public final TextView detailTwoText;

    @NonNull
    public final TextView detailThreeText;

    @NonNull
    public final TextView detailFourText;

    @NonNull
    public final TextView detailFiveText;

    @NonNull
    public final TextView detailSixText;

    /**
     * The arguments follow field order and must match the call at the end of bind. Many share a
     * type (seven Views, nine TextViews, four EditTexts), so swapping two would compile but bind
     * the wrong views.
     */
    private AcPriceReportBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View topDivider, @NonNull FrameLayout frameLayout,
            @NonNull RadioGroup priceTypeGroup, @NonNull EditText priceEditText,
            @NonNull EditText contactEditText, @NonNull EditText descriptionEditText,
            @NonNull EditText remarkEditText, @NonNull Guideline startGuideline,
            @NonNull Guideline centerGuideline, @NonNull Guideline endGuideline,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull View separatorOne, @NonNull View separatorTwo,
            @NonNull View separatorThree, @NonNull View separatorFour,
            @NonNull View separatorFive, @NonNull View separatorSix,
            @NonNull RadioButton optionOneButton, @NonNull RadioButton optionTwoButton,
            @NonNull RadioButton optionThreeButton, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView hintText,
            @NonNull TextView detailOneText, @NonNull TextView detailTwoText,
            @NonNull TextView detailThreeText, @NonNull TextView detailFourText,
            @NonNull TextView detailFiveText, @NonNull TextView detailSixText) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.frameLayout = frameLayout;
        this.priceTypeGroup = priceTypeGroup;
        this.priceEditText = priceEditText;
        this.contactEditText = contactEditText;
        this.descriptionEditText = descriptionEditText;
        this.remarkEditText = remarkEditText;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.separatorFive = separatorFive;
        this.separatorSix = separatorSix;
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
        this.optionThreeButton = optionThreeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.detailOneText = detailOneText;
        this.detailTwoText = detailTwoText;
        this.detailThreeText = detailThreeText;
        this.detailFourText = detailFourText;
        this.detailFiveText = detailFiveText;
        this.detailSixText = detailSixText;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout for callers that need
     * layout-specific methods.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AcPriceReportBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the root is created without parent layout parameters and is not
        // attached anywhere.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AcPriceReportBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and the root is added by hand
        // afterward. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.B, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcPriceReportBinding bind(@NonNull View rootView) {
        // This single id variable is shared by all thirty-one lookups. It always holds the id most
        // recently tried, so the failure path needs no separate record.
        int id;
        missingId: {
            // findChildViewById searches the views beneath rootView and returns null when none has
            // the id. That null is what triggers the break to the error path.
            id = R.id.P0;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.Q0;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // From this lookup on, a missing view means every earlier one was found. The error
            // therefore names only the first gap, even if several ids are absent.
            id = R.id.v1;
            RadioGroup priceTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (priceTypeGroup == null) {
                break missingId;
            }

            id = R.id.q3;
            EditText priceEditText = ViewBindings.findChildViewById(rootView, id);
            if (priceEditText == null) {
                break missingId;
            }

            id = R.id.r3;
            EditText contactEditText = ViewBindings.findChildViewById(rootView, id);
            if (contactEditText == null) {
                break missingId;
            }

            id = R.id.s3;
            EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEditText == null) {
                break missingId;
            }

            id = R.id.u3;
            EditText remarkEditText = ViewBindings.findChildViewById(rootView, id);
            if (remarkEditText == null) {
                break missingId;
            }

            // The Guideline lookups follow the same null check as any view. A layout that moves
            // its guidelines elsewhere still has to keep these ids beneath the root.
            id = R.id.D4;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.E4;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.F4;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.m5;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.q5;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.u5;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.X7;
            View separatorOne = ViewBindings.findChildViewById(rootView, id);
            if (separatorOne == null) {
                break missingId;
            }

            id = R.id.Y7;
            View separatorTwo = ViewBindings.findChildViewById(rootView, id);
            if (separatorTwo == null) {
                break missingId;
            }

            id = R.id.a8;
            View separatorThree = ViewBindings.findChildViewById(rootView, id);
            if (separatorThree == null) {
                break missingId;
            }

            id = R.id.b8;
            View separatorFour = ViewBindings.findChildViewById(rootView, id);
            if (separatorFour == null) {
                break missingId;
            }

            id = R.id.d8;
            View separatorFive = ViewBindings.findChildViewById(rootView, id);
            if (separatorFive == null) {
                break missingId;
            }

            id = R.id.e8;
            View separatorSix = ViewBindings.findChildViewById(rootView, id);
            if (separatorSix == null) {
                break missingId;
            }

            // The buttons are resolved separately from priceTypeGroup, so their ids must exist
            // even if the group is later changed.
            id = R.id.x9;
            RadioButton optionOneButton = ViewBindings.findChildViewById(rootView, id);
            if (optionOneButton == null) {
                break missingId;
            }

            id = R.id.y9;
            RadioButton optionTwoButton = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoButton == null) {
                break missingId;
            }

            id = R.id.z9;
            RadioButton optionThreeButton = ViewBindings.findChildViewById(rootView, id);
            if (optionThreeButton == null) {
                break missingId;
            }

            id = R.id.ia;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ja;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.ka;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.la;
            TextView detailOneText = ViewBindings.findChildViewById(rootView, id);
            if (detailOneText == null) {
                break missingId;
            }

            id = R.id.ma;
            TextView detailTwoText = ViewBindings.findChildViewById(rootView, id);
            if (detailTwoText == null) {
                break missingId;
            }

            id = R.id.na;
            TextView detailThreeText = ViewBindings.findChildViewById(rootView, id);
            if (detailThreeText == null) {
                break missingId;
            }

            // These last three TextView ids are checked only after all twenty-eight earlier views
            // were found.
            id = R.id.wd;
            TextView detailFourText = ViewBindings.findChildViewById(rootView, id);
            if (detailFourText == null) {
                break missingId;
            }

            id = R.id.Ad;
            TextView detailFiveText = ViewBindings.findChildViewById(rootView, id);
            if (detailFiveText == null) {
                break missingId;
            }

            id = R.id.Kd;
            TextView detailSixText = ViewBindings.findChildViewById(rootView, id);
            if (detailSixText == null) {
                break missingId;
            }

            // This is reached only after all thirty-one lookups succeed. The cast requires the
            // layout's root element to be a ConstraintLayout, or it raises ClassCastException.
            return new AcPriceReportBinding((ConstraintLayout) rootView, topDivider, frameLayout,
                    priceTypeGroup, priceEditText, contactEditText, descriptionEditText,
                    remarkEditText, startGuideline, centerGuideline, endGuideline, firstImage,
                    secondImage, thirdImage, separatorOne, separatorTwo, separatorThree,
                    separatorFour, separatorFive, separatorSix, optionOneButton, optionTwoButton,
                    optionThreeButton, titleText, subtitleText, hintText, detailOneText,
                    detailTwoText, detailThreeText, detailFourText, detailFiveText, detailSixText);
        }
        // For example, if every view up to R.id.x9 exists but R.id.y9 does not, bind breaks out
        // with id equal to R.id.y9. The message ends with that resource's name, and none of the
        // later lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
