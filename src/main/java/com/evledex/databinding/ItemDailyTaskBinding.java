/*
 * Binds R.layout.z1, a RelativeLayout root, to four children found under R.id.Oa, Pa, Qa and Ra:
 * three TextViews and a TaskStatusButton from this app's widget package. inflate inflates the
 * layout unattached, attaches it to the parent only when attachToParent is true and then runs
 * bind. bind checks the ids in that order, so it returns a binding only when all four exist;
 * otherwise the NullPointerException names the first missing one.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.TaskStatusButton;

import androidx.viewbinding.ViewBinding;

public final class ItemDailyTaskBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    /**
     * Found under R.id.Qa and cast to TaskStatusButton on assignment in bind; a different view
     * class there throws ClassCastException.
     */
    @NonNull
    public final TaskStatusButton actionButton;

    @NonNull
    public final TextView rewardText;

    private ItemDailyTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull TextView descText, @NonNull TaskStatusButton actionButton,
            @NonNull TextView rewardText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descText = descText;
        this.actionButton = actionButton;
        this.rewardText = rewardText;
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
    public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the inflated root rather than the parent. parent must
        // be non-null when attachToParent is true, since addView is called on it.
        View view = inflater.inflate(R.layout.z1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDailyTaskBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id.
        int id;
        // Example: with Oa and Pa present but Qa absent, id is R.id.Qa at the break, Ra is never
        // looked up and the message names Qa.
        missingId: {
            id = R.id.Oa;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Pa;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.Qa;
            TaskStatusButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.Ra;
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            return new ItemDailyTaskBinding((RelativeLayout) rootView, titleText, descText,
                    actionButton, rewardText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
