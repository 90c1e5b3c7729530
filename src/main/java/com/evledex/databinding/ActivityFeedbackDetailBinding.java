/*
 * Binds one inflated layout to typed final fields: a ScrollView root, three FrameLayouts, a
 * LinearLayout and six TextViews, each looked up by resource ID. Both inflate overloads end in
 * bind, which can also be called on a root that is already inflated. bind creates an instance only
 * when every child is found; otherwise it throws a NullPointerException naming the first absent
 * ID.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFeedbackDetailBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootScrollView;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final FrameLayout frameMiddle;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView extraText;

    /**
     * Private, so bind is the only caller, and bind calls it only after all ten lookups succeeded;
     * that is why every field is non-null.
     */
    private ActivityFeedbackDetailBinding(@NonNull ScrollView rootScrollView, @NonNull FrameLayout frameTop, @NonNull FrameLayout frameMiddle, @NonNull FrameLayout frameBottom, @NonNull LinearLayout linearContainer, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView timeText, @NonNull TextView replyText, @NonNull TextView statusText, @NonNull TextView extraText) {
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

    /**
     * Fulfils the ViewBinding contract by returning the ScrollView root typed as a plain View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootScrollView;
    }

    @NonNull
    public ScrollView getRootScrollView() {
        return rootScrollView;
    }

    /**
     * With a null parent the inflated root gets no parent-derived layout params, and nothing is
     * attached, so the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so inflate returns the layout's own root,
        // which is what bind needs. A non-null parent only supplies layout params here, and
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.O, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
        // Tracks the ID being tried, so that when a check fails and control falls out of the
        // nested blocks, the throw below names that exact view.
        int id;
        missingId:
        {
            // Lookups run in this fixed order. If frameTop and frameMiddle are found but R.id.F is
            // absent, id stays R.id.F and the error reports that name, even when later IDs are
            // missing too.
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
                                                    // Reached only when all ten children are non-null.
                                                    // Because of the cast, a root that is not a
                                                    // ScrollView fails with ClassCastException rather
                                                    // than the missing-view error.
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
        // Converts the int left in id into its package-qualified resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
