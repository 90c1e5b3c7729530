/*
 * Binds a RelativeLayout-rooted card with a button text, a content text and left and right images.
 * Both inflate overloads inflate the layout and call bind, which finds the four children one at a
 * time. Each lookup throws right away with the missing resource name, so no labeled block or
 * shared error path is needed.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBenefitSavingCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final TextView tvContent;

    /**
     * The parameters start with the button text and end with the content text, unlike the field
     * order, and bind passes them in this same order.
     */
    private ItemBenefitSavingCardBinding(@NonNull RelativeLayout rootView,
                                         @NonNull TextView tvButton,
                                         @NonNull ImageView imgLeft,
                                         @NonNull ImageView imgRight,
                                         @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.tvButton = tvButton;
        this.tvContent = tvContent;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBenefitSavingCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBenefitSavingCardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated with attachToRoot false; attachToParent true then adds the root to the parent,
        // which must be non-null.
        View root = inflater.inflate(R.layout.j1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBenefitSavingCardBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so that the exception message and the lookup always refer
        // to the same resource.
        int id = R.id.O9;
        TextView tvButton = ViewBindings.findChildViewById(rootView, id);
        if (tvButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.R9;
        ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
        if (imgLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.S9;
        ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
        if (imgRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The last lookup; reaching the constructor below means all four children were found.
        id = R.id.U9;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must be a RelativeLayout, or this cast throws a ClassCastException.
        return new ItemBenefitSavingCardBinding((RelativeLayout) rootView, tvButton, imgLeft, imgRight, tvContent);
    }
}
