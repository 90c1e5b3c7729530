/*
 * Binds the layout from R.layout.Y0, whose root is a ConstraintLayout, to seven linear rows, a
 * frame and an image. FrUser2Binding.bind calls bind on the included view it finds under R.id.Z5,
 * so a view missing here also surfaces as an exception from that outer bind. bind checks nine ids
 * in a fixed order, and the inflate methods delegate to it.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class IncludeUserAccountBinding implements ViewBinding {
    /**
     * Not looked up: it is the view passed to bind, so when used through FrUser2Binding it is the
     * included view itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final LinearLayout fourthRow;
    @NonNull
    public final LinearLayout fifthRow;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final LinearLayout sixthRow;
    @NonNull
    public final LinearLayout seventhRow;
    @NonNull
    public final ImageView accountImage;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private IncludeUserAccountBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow,
            @NonNull LinearLayout thirdRow,
            @NonNull LinearLayout fourthRow,
            @NonNull LinearLayout fifthRow,
            @NonNull FrameLayout badgeFrame,
            @NonNull LinearLayout sixthRow,
            @NonNull LinearLayout seventhRow,
            @NonNull ImageView accountImage) {
        this.rootLayout = rootLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.badgeFrame = badgeFrame;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.accountImage = accountImage;
    }

    /**
     * Each lookup runs only after the previous one succeeds, and missingId is set before each, so
     * the throw names the first absent view. Example: with R.id.J3 through R.id.R3 present and
     * R.id.S3 absent, six checks pass, missingId is R.id.S3, and sixthRow, seventhRow and
     * accountImage are never searched.
     */
    @NonNull
    public static IncludeUserAccountBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.J3;
        LinearLayout firstRow = ViewBindings.findChildViewById(view, missingId);
        if (firstRow != null) {
            missingId = R.id.L3;
            LinearLayout secondRow = ViewBindings.findChildViewById(view, missingId);
            if (secondRow != null) {
                missingId = R.id.M3;
                LinearLayout thirdRow = ViewBindings.findChildViewById(view, missingId);
                if (thirdRow != null) {
                    missingId = R.id.O3;
                    LinearLayout fourthRow = ViewBindings.findChildViewById(view, missingId);
                    if (fourthRow != null) {
                        missingId = R.id.P3;
                        LinearLayout fifthRow = ViewBindings.findChildViewById(view, missingId);
                        if (fifthRow != null) {
                            missingId = R.id.R3;
                            FrameLayout badgeFrame = ViewBindings.findChildViewById(view, missingId);
                            if (badgeFrame != null) {
                                missingId = R.id.S3;
                                LinearLayout sixthRow = ViewBindings.findChildViewById(view, missingId);
                                if (sixthRow != null) {
                                    missingId = R.id.T3;
                                    LinearLayout seventhRow = ViewBindings.findChildViewById(view, missingId);
                                    if (seventhRow != null) {
                                        missingId = R.id.td;
                                        ImageView accountImage = ViewBindings.findChildViewById(view, missingId);
                                        if (accountImage != null) {
                                            // The cast assumes the root is a ConstraintLayout; an
                                            // include whose root differs fails here with
                                            // ClassCastException.
                                            return new IncludeUserAccountBinding((ConstraintLayout) view, firstRow, secondRow, thirdRow, fourthRow, fifthRow, badgeFrame, sixthRow, seventhRow, accountImage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static IncludeUserAccountBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, so the optional attach below is a plain addView; with
        // attachToParent true, viewGroup must not be null.
        View view = layoutInflater.inflate(R.layout.Y0, viewGroup, false);
        boolean shouldAttach = attachToParent;
        if (shouldAttach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static IncludeUserAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, leaving the root detached.
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
