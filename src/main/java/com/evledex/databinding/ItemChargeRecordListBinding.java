/*
 * Binds R.layout.w1, a RelativeLayout root, to eleven typed child views: seven TextViews, an
 * ImageView, a OneLineLayout, a LinearLayout and one plain View. inflate inflates the layout
 * unattached, optionally adds it to a parent and passes the root to bind. bind resolves the eleven
 * ids one after another, so a binding exists only when every child was found. The first id that
 * fails the lookup is the one reported in the thrown NullPointerException.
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

public final class ItemChargeRecordListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Declared as a plain View, so whatever view class sits under R.id.b1 passes the lookup
     * without a type cast failure.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView detailText;

    /**
     * A OneLineLayout from this app's widget package, found under R.id.j4; like every field here
     * it is set once in the constructor and never null.
     */
    @NonNull
    public final OneLineLayout tagLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    /**
     * Private so that instances come only from bind, which guarantees every argument was found;
     * the arguments follow the lookup order in bind.
     */
    private ItemChargeRecordListBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView titleText, @NonNull View separatorView, @NonNull TextView timeText,
            @NonNull TextView amountText, @NonNull TextView statusText,
            @NonNull ImageView iconImage, @NonNull TextView detailText,
            @NonNull OneLineLayout tagLayout, @NonNull LinearLayout infoLayout,
            @NonNull TextView nameText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.separatorView = separatorView;
        this.timeText = timeText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.detailText = detailText;
        this.tagLayout = tagLayout;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChargeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargeRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the RelativeLayout root itself, which bind needs.
        // Attachment happens below, so a true attachToParent requires a non-null parent.
        View view = inflater.inflate(R.layout.w1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemChargeRecordListBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id.
        int id;
        // Lookup order fixes which id is reported. For example, if both R.id.g4 and R.id.k4 are
        // absent, the break at g4 happens first, so the message names g4 and k4 is never searched.
        missingId: {
            id = R.id.a1;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.b1;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.e1;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.f1;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.Y3;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.g4;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.i4;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.j4;
            // Each typed assignment casts the generic result, so a view of the wrong class under
            // an id throws ClassCastException rather than the missing-view error.
            OneLineLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.k4;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.e9;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.f9;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeeded; the root cast fails with
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new ItemChargeRecordListBinding((RelativeLayout) rootView, titleText,
                    separatorView, timeText, amountText, statusText, iconImage, detailText,
                    tagLayout, infoLayout, nameText, priceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
