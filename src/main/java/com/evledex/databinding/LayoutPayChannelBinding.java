/*
 * Binds the i3 row layout: a linear-layout root with a check box, an icon and a name text. inflate
 * produces the view tree and passes its root to bind. bind finds the three children in the order
 * h1, O6, Ib, then builds the binding, or throws NullPointerException with the resource name of
 * the first one missing.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * 支付渠道条目布局绑定。
 * 对应 res/layout/i3.xml。
 */
public final class LayoutPayChannelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView nameText;

    private LayoutPayChannelBinding(@NonNull LinearLayout rootLayout, @NonNull CheckBox checkBox,
            @NonNull ImageView icon, @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.icon = icon;
        this.nameText = nameText;
    }

    /**
     * This is the same object getRoot returns, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPayChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater, so the returned root is the
        // row itself even when a parent is given.
        View root = inflater.inflate(R.layout.i3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPayChannelBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before each lookup; when a lookup returns null, the break leaves id
        // pointing at that view for the error message.
        missingId: {
            id = R.id.h1;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.O6;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.Ib;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all three children are found; a
            // different root type throws ClassCastException here.
            return new LayoutPayChannelBinding((LinearLayout) rootView, checkBox, icon,
                    nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
