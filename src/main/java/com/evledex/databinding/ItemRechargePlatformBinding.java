/*
 * Binds a RelativeLayout row inflated from R.layout.D2 to fourteen typed references: eight
 * TextViews, three ImageViews, a LinearLayout, a OneLineLayout and the root itself. The inflate
 * overloads create the tree and defer to bind. Bind resolves the thirteen children one id at a
 * time in a fixed order and stops at the first miss. Every field is final and set once in the
 * private constructor, so instances come only from inflate or bind.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.OneLineLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRechargePlatformBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    /**
     * OneLineLayout is a project widget from com.evledex.uis.widget. A view with id k4 of any
     * other type fails with ClassCastException when it is assigned in bind.
     */
    @NonNull
    public final OneLineLayout oneLineLayout;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView eighthText;

    /**
     * The constructor is private, so every instance comes from bind, which has already checked
     * that no argument is null.
     */
    private ItemRechargePlatformBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
            @NonNull OneLineLayout oneLineLayout, @NonNull LinearLayout layout,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull TextView seventhText, @NonNull ImageView thirdImage,
            @NonNull TextView eighthText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.oneLineLayout = oneLineLayout;
        this.layout = layout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.seventhText = seventhText;
        this.thirdImage = thirdImage;
        this.eighthText = eighthText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRechargePlatformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargePlatformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the parent only supplies layout params; the
        // later addView does the attach when attachToParent is true.
        View root = inflater.inflate(R.layout.D2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargePlatformBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the lookup in progress, so a break leaves it pointing at the missing
        // view. For example, if the first seven ids resolve but Q4 is absent, the message names Q4
        // and o9 onward are never looked up.
        missingId: {
            id = R.id.X0;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.I2;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.J2;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.K2;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.A3;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.i4;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            // The local's declared type decides the cast, so the view at k4 has to be a
            // OneLineLayout and not just any layout.
            id = R.id.k4;
            OneLineLayout oneLineLayout = ViewBindings.findChildViewById(rootView, id);
            if (oneLineLayout == null) {
                break missingId;
            }

            id = R.id.Q4;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.o9;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.p9;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.q9;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            id = R.id.E9;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.ga;
            TextView eighthText = ViewBindings.findChildViewById(rootView, id);
            if (eighthText == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list exactly. Several
            // adjacent parameters share the TextView type, so a swap would still compile but bind
            // the wrong views.
            return new ItemRechargePlatformBinding((RelativeLayout) rootView, firstText, secondText, thirdText, fourthText, fifthText, sixthText, oneLineLayout, layout, firstImage, secondImage, seventhText, thirdImage, eighthText
            );
        }
        // Reached only through a break; the resource name of the failed id becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
