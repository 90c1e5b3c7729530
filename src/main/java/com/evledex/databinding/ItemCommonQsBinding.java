/*
 * Binds R.layout.x1, a LinearLayout root, to six child views: an ImageView, a plain View, a
 * LinearLayout and three TextViews. Both inflate overloads inflate without attaching, attach by
 * hand when asked and delegate to bind. bind resolves the ids K4 through P4 in sequence and throws
 * a NullPointerException naming the first one not found below the root; otherwise it returns a
 * binding holding all seven views.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCommonQsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    /**
     * Typed as View, so the child under R.id.L4 is accepted whatever its class.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the fields is null.
     */
    private ItemCommonQsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull View separatorView, @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView actionText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.separatorView = separatorView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonQsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonQsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the call returns the inflated LinearLayout rather than the parent, so
        // bind receives the layout root. parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.x1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCommonQsBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id.
        int id;
        // Example: if R.id.K4 and R.id.L4 resolve but R.id.M4 does not, id is R.id.M4 at the break
        // and the message below names it; N4 to P4 are never searched.
        missingId: {
            id = R.id.K4;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.L4;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.M4;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.N4;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.O4;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.P4;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // of another class.
            return new ItemCommonQsBinding((LinearLayout) rootView, iconImage, separatorView,
                    contentLayout, titleText, subtitleText, actionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
