/*
 * Binds the layout inflated from R.layout.U0 to typed fields, so callers reach its views without
 * repeated id lookups. inflate and inflateAttached inflate the layout and pass its root to bind.
 * bind looks up eleven descendant views by id in a fixed order and builds the three nested include
 * bindings along the way. It either returns a fully populated instance or throws, so every field
 * is non-null once construction succeeds. The fields are final and set only by the private
 * constructor, which only bind calls.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot.
 */
public final class FrUser2Binding implements ViewBinding {
    /**
     * This is the view passed to bind itself, cast to LinearLayout rather than found by id, so a
     * root of another type fails in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * Built by IncludeUserAccountBinding.bind on the view found under R.id.Z5, so that binding's
     * getRoot returns that same view.
     */
    @NonNull
    public final IncludeUserAccountBinding accountBinding;
    /**
     * Built the same way from the view found under R.id.a6.
     */
    @NonNull
    public final IncludeUserInfoBinding infoBinding;
    /**
     * Built the same way from the view found under R.id.b6.
     */
    @NonNull
    public final IncludeUserVipEntranceBinding vipEntranceBinding;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FrUser2Binding(@NonNull LinearLayout rootLayout,
            @NonNull AppBarLayout appBar,
            @NonNull ImageView primaryImage,
            @NonNull ImageView secondaryImage,
            @NonNull CoordinatorLayout coordinator,
            @NonNull RelativeLayout headerLayout,
            @NonNull IncludeUserAccountBinding accountBinding,
            @NonNull IncludeUserInfoBinding infoBinding,
            @NonNull IncludeUserVipEntranceBinding vipEntranceBinding,
            @NonNull ViewPager viewPager,
            @NonNull TabLayout tabLayout,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.coordinator = coordinator;
        this.headerLayout = headerLayout;
        this.accountBinding = accountBinding;
        this.infoBinding = infoBinding;
        this.vipEntranceBinding = vipEntranceBinding;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    /**
     * Each lookup runs only if the previous one succeeded, and missingId is updated before each
     * lookup, so an absent view falls through to the throw naming exactly that id. For example, if
     * R.id.G3 is not found, missingId already holds R.id.G3 and the message gives its resource
     * name. An include's own bind runs as soon as its view is found, so a view missing inside an
     * include throws from that nested bind before later outer lookups happen.
     */
    @NonNull
    public static FrUser2Binding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.w0;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, missingId);
        if (appBar != null) {
            missingId = R.id.F3;
            ImageView primaryImage = ViewBindings.findChildViewById(view, missingId);
            if (primaryImage != null) {
                missingId = R.id.G3;
                ImageView secondaryImage = ViewBindings.findChildViewById(view, missingId);
                if (secondaryImage != null) {
                    missingId = R.id.I3;
                    CoordinatorLayout coordinator = ViewBindings.findChildViewById(view, missingId);
                    if (coordinator != null) {
                        missingId = R.id.U3;
                        RelativeLayout headerLayout = ViewBindings.findChildViewById(view, missingId);
                        if (headerLayout != null) {
                            missingId = R.id.Z5;
                            // Included layouts are looked up as plain View and then wrapped by
                            // their own binding class.
                            View accountBinding = ViewBindings.findChildViewById(view, missingId);
                            if (accountBinding != null) {
                                IncludeUserAccountBinding accountBindingBinding = IncludeUserAccountBinding.bind(accountBinding);
                                missingId = R.id.a6;
                                View infoBinding = ViewBindings.findChildViewById(view, missingId);
                                if (infoBinding != null) {
                                    IncludeUserInfoBinding infoBindingBinding = IncludeUserInfoBinding.bind(infoBinding);
                                    missingId = R.id.b6;
                                    View vipEntranceBinding = ViewBindings.findChildViewById(view, missingId);
                                    if (vipEntranceBinding != null) {
                                        IncludeUserVipEntranceBinding vipEntranceBindingBinding = IncludeUserVipEntranceBinding.bind(vipEntranceBinding);
                                        missingId = R.id.i9;
                                        ViewPager viewPager = ViewBindings.findChildViewById(view, missingId);
                                        if (viewPager != null) {
                                            missingId = R.id.da;
                                            TabLayout tabLayout = ViewBindings.findChildViewById(view, missingId);
                                            if (tabLayout != null) {
                                                missingId = R.id.Hc;
                                                TextView titleText = ViewBindings.findChildViewById(view, missingId);
                                                if (titleText != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    return new FrUser2Binding((LinearLayout) view, appBar, primaryImage, secondaryImage, coordinator, headerLayout, accountBindingBinding, infoBindingBinding, vipEntranceBindingBinding, viewPager, tabLayout, titleText);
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
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates with attachToRoot false, so a given parent only supplies layout params. The view is
     * added to the parent separately when attachToParent is true, and is bound last. Passing true
     * therefore needs a non-null viewGroup.
     */
    @NonNull
    public static FrUser2Binding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.U0, viewGroup, false);
        boolean shouldAttach = attachToParent;
        if (shouldAttach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * With no parent, the root's layout attributes are not resolved against a container and the
     * view stays detached until the caller adds getRoot somewhere.
     */
    @NonNull
    public static FrUser2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Same object as getRootLayout, typed as View for ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
