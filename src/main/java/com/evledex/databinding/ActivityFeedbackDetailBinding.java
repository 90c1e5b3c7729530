package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import marker.MaybeNull;
import marker.NeverNull;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Holds the views of one inflated feedback-detail layout. Every field is set once in the
 * constructor and is never null, because bind throws before building an instance when any view is
 * missing.
 */
public final class ActivityFeedbackDetailBinding implements RootViewProvider {

    @NeverNull
    public final ScrollView rootScrollView;
    @NeverNull
    public final FrameLayout frameTop;
    @NeverNull
    public final FrameLayout frameMiddle;

    @NeverNull
    public final FrameLayout frameBottom;

    @NeverNull
    public final LinearLayout linearContainer;
    @NeverNull
    public final TextView titleText;
    @NeverNull
    public final TextView contentText;
    @NeverNull
    public final TextView timeText;
    @NeverNull
    public final TextView replyText;
    @NeverNull
    public final TextView statusText;
    @NeverNull
    public final TextView extraText;

    /**
     * Private so that instances only come from bind, which has already checked every view.
     */
    private ActivityFeedbackDetailBinding(@NeverNull ScrollView rootScrollView, @NeverNull FrameLayout frameTop, @NeverNull FrameLayout frameMiddle, @NeverNull FrameLayout frameBottom, @NeverNull LinearLayout linearContainer, @NeverNull TextView titleText, @NeverNull TextView contentText, @NeverNull TextView timeText, @NeverNull TextView replyText, @NeverNull TextView statusText, @NeverNull TextView extraText) {
        this.rootScrollView = rootScrollView;
        this.frameTop = frameTop;
        this.frameMiddle = frameMiddle;
        this.frameBottom = frameBottom;
        this.linearContainer = linearContainer;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.replyText = replyText;
        this.statusText = statusText;
        this.extraText = extraText;
    }

    @NeverNull
    @Override
    public View getRoot() {
        return rootScrollView;
    }

    /**
     * Returns the same object as getRoot, typed as the ScrollView.
     */
    @NeverNull
    public ScrollView getRootScrollView() {
        return rootScrollView;
    }

    /**
     * With no parent, the root's layout_ attributes have no container to apply to, and the caller
     * must attach the root itself.
     */
    @NeverNull
    public static ActivityFeedbackDetailBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ActivityFeedbackDetailBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false. This way bind gets the layout's own root
        // instead of the parent, and the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.O, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NeverNull
    public static ActivityFeedbackDetailBinding bind(@NeverNull View rootView) {
        // Holds the ID of the view being looked up, so a failed lookup can be named in the
        // exception.
        int id;
        missingId:
        {
            // Lookups run in field order and stop at the first null. The block is left with id
            // still set to that view's ID, so later views are never searched.
            id = R.id.D;
            FrameLayout frameTop = ViewBindings.findChildViewById(rootView, R.id.D);
            if (frameTop != null) {
                id = R.id.E;
                FrameLayout frameMiddle = ViewBindings.findChildViewById(rootView, R.id.E);
                if (frameMiddle != null) {
                    id = R.id.F;
                    FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, R.id.F);
                    if (frameBottom != null) {
                        id = R.id.G;
                        LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, R.id.G);
                        if (linearContainer != null) {
                            id = R.id.H;
                            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.H);
                            if (titleText != null) {
                                id = R.id.I;
                                TextView contentText = ViewBindings.findChildViewById(rootView, R.id.I);
                                if (contentText != null) {
                                    id = R.id.J;
                                    TextView timeText = ViewBindings.findChildViewById(rootView, R.id.J);
                                    if (timeText != null) {
                                        id = R.id.K;
                                        TextView replyText = ViewBindings.findChildViewById(rootView, R.id.K);
                                        if (replyText != null) {
                                            id = R.id.L;
                                            TextView statusText = ViewBindings.findChildViewById(rootView, R.id.L);
                                            if (statusText != null) {
                                                id = R.id.M;
                                                TextView extraText = ViewBindings.findChildViewById(rootView, R.id.M);
                                                if (extraText != null) {
                                                    // Throws ClassCastException if the layout root is
                                                    // not a ScrollView, even when all ten children were
                                                    // found.
                                                    return new ActivityFeedbackDetailBinding((ScrollView) rootView, frameTop, frameMiddle, frameBottom, linearContainer, titleText, contentText, timeText, replyText, statusText, extraText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
