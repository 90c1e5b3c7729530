/*
 * Binds a RelativeLayout row inflated from R.layout.G2, with a BaseSearchResultItem, two
 * LinearLayouts and two TextViews beneath the root. Callers go through an inflate overload or call
 * bind on an existing view. Bind resolves M0, C6, D6, E6 and F6 in that order and builds the
 * binding only after all five are found. The first missing id aborts binding with a
 * NullPointerException carrying its resource name.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.BaseSearchResultItem;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchResultBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * This field is typed as the project widget BaseSearchResultItem, so the view with id M0 must
     * be that class or a subclass, or the assignment in bind fails its cast.
     */
    @NonNull
    public final BaseSearchResultItem resultItem;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView secondText;

    private ItemSearchResultBinding(@NonNull RelativeLayout rootLayout,
            @NonNull BaseSearchResultItem resultItem, @NonNull LinearLayout firstLayout,
            @NonNull TextView firstText, @NonNull LinearLayout secondLayout,
            @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.resultItem = resultItem;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.secondLayout = secondLayout;
        this.secondText = secondText;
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
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params during inflation. Attaching happens
        // through addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.G2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultBinding bind(@NonNull View rootView) {
        int id;
        // The block gathers the five lookups so that any null can break to one error path. id is
        // set before each lookup and so names the one that failed: for example, E6 when M0, C6 and
        // D6 resolved.
        missingId: {
            id = R.id.M0;
            BaseSearchResultItem resultItem = ViewBindings.findChildViewById(rootView, id);
            if (resultItem == null) {
                break missingId;
            }

            id = R.id.C6;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.D6;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.E6;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.F6;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The arguments follow the constructor's layout, text, layout, text order. Swapping
            // the two pairs would still compile but would attach each text to the wrong field.
            return new ItemSearchResultBinding((RelativeLayout) rootView, resultItem, firstLayout, firstText, secondLayout, secondText
            );
        }
        // Reached only through a break; getResourceName maps the numeric id back to its name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
