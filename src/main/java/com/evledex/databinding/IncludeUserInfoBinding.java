/*
 * Binds the layout from R.layout.Z0, whose ConstraintLayout root holds nineteen looked-up views:
 * images, text fields, divider views, two guidelines and a constraint Group. FrUser2Binding.bind
 * binds it on the view it finds under R.id.a6, so the root here is that included view. bind checks
 * the ids in a fixed order and either returns a complete binding or throws for the first missing
 * one. The inflate methods only build the tree and call bind.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class IncludeUserInfoBinding implements ViewBinding {
    /**
     * The view given to bind, not found by id; all other fields are its descendants.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    /**
     * Typed as plain View, so the lookup accepts any view class at R.id.K3; the same holds for
     * secondDivider, thirdDivider and footerDivider.
     */
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView idText;
    /**
     * Guidelines are layout-only helpers of ConstraintLayout that are not drawn. They are still
     * bound like any other view and must be present for bind to succeed.
     */
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView vipImage;
    @NonNull
    public final ImageView genderImage;
    @NonNull
    public final ImageView authImage;
    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing it
     * can override visibility set on those views directly.
     */
    @NonNull
    public final Group extraGroup;
    @NonNull
    public final TextView followCountText;
    @NonNull
    public final TextView fansCountText;
    @NonNull
    public final TextView postCountText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final View footerDivider;

    /**
     * Private; bind is the only caller and has already checked every argument for null.
     */
    private IncludeUserInfoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView avatarImage,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull View thirdDivider,
            @NonNull TextView nameText,
            @NonNull TextView levelText,
            @NonNull TextView idText,
            @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline,
            @NonNull ImageView badgeImage,
            @NonNull ImageView vipImage,
            @NonNull ImageView genderImage,
            @NonNull ImageView authImage,
            @NonNull Group extraGroup,
            @NonNull TextView followCountText,
            @NonNull TextView fansCountText,
            @NonNull TextView postCountText,
            @NonNull TextView likeCountText,
            @NonNull View footerDivider) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.nameText = nameText;
        this.levelText = levelText;
        this.idText = idText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.badgeImage = badgeImage;
        this.vipImage = vipImage;
        this.genderImage = genderImage;
        this.authImage = authImage;
        this.extraGroup = extraGroup;
        this.followCountText = followCountText;
        this.fansCountText = fansCountText;
        this.postCountText = postCountText;
        this.likeCountText = likeCountText;
        this.footerDivider = footerDivider;
    }

    /**
     * The nineteen lookups are nested so each runs only after the previous one succeeded, and
     * missingId is reassigned just before each lookup. The throw therefore reports the first
     * absent id, and nothing after it is searched. For instance, if the layout lacks R.id.D4, the
     * seven checks from R.id.H3 to R.id.X3 pass, missingId holds R.id.D4, and the exception
     * message carries its resource name.
     */
    @NonNull
    public static IncludeUserInfoBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.H3;
        ImageView avatarImage = ViewBindings.findChildViewById(view, missingId);
        if (avatarImage != null) {
            missingId = R.id.K3;
            View firstDivider = ViewBindings.findChildViewById(view, missingId);
            if (firstDivider != null) {
                missingId = R.id.N3;
                View secondDivider = ViewBindings.findChildViewById(view, missingId);
                if (secondDivider != null) {
                    missingId = R.id.Q3;
                    View thirdDivider = ViewBindings.findChildViewById(view, missingId);
                    if (thirdDivider != null) {
                        missingId = R.id.V3;
                        TextView nameText = ViewBindings.findChildViewById(view, missingId);
                        if (nameText != null) {
                            missingId = R.id.W3;
                            TextView levelText = ViewBindings.findChildViewById(view, missingId);
                            if (levelText != null) {
                                missingId = R.id.X3;
                                TextView idText = ViewBindings.findChildViewById(view, missingId);
                                if (idText != null) {
                                    missingId = R.id.D4;
                                    // findChildViewById is generic, so the Guideline type comes
                                    // from this assignment. A view of a different class at this id
                                    // fails with ClassCastException rather than returning null.
                                    Guideline startGuideline = ViewBindings.findChildViewById(view, missingId);
                                    if (startGuideline != null) {
                                        missingId = R.id.F4;
                                        Guideline endGuideline = ViewBindings.findChildViewById(view, missingId);
                                        if (endGuideline != null) {
                                            missingId = R.id.J6;
                                            ImageView badgeImage = ViewBindings.findChildViewById(view, missingId);
                                            if (badgeImage != null) {
                                                missingId = R.id.T6;
                                                ImageView vipImage = ViewBindings.findChildViewById(view, missingId);
                                                if (vipImage != null) {
                                                    missingId = R.id.U6;
                                                    ImageView genderImage = ViewBindings.findChildViewById(view, missingId);
                                                    if (genderImage != null) {
                                                        missingId = R.id.W6;
                                                        ImageView authImage = ViewBindings.findChildViewById(view, missingId);
                                                        if (authImage != null) {
                                                            missingId = R.id.w8;
                                                            Group extraGroup = ViewBindings.findChildViewById(view, missingId);
                                                            if (extraGroup != null) {
                                                                missingId = R.id.lc;
                                                                TextView followCountText = ViewBindings.findChildViewById(view, missingId);
                                                                if (followCountText != null) {
                                                                    missingId = R.id.Pc;
                                                                    TextView fansCountText = ViewBindings.findChildViewById(view, missingId);
                                                                    if (fansCountText != null) {
                                                                        missingId = R.id.Qc;
                                                                        TextView postCountText = ViewBindings.findChildViewById(view, missingId);
                                                                        if (postCountText != null) {
                                                                            missingId = R.id.Rc;
                                                                            TextView likeCountText = ViewBindings.findChildViewById(view, missingId);
                                                                            if (likeCountText != null) {
                                                                                missingId = R.id.Yd;
                                                                                View footerDivider = ViewBindings.findChildViewById(view, missingId);
                                                                                if (footerDivider != null) {
                                                                                    // Reached only when all nineteen views were found;
                                                                                    // the root cast fails with ClassCastException if the
                                                                                    // included layout's root is not a ConstraintLayout.
                                                                                    return new IncludeUserInfoBinding((ConstraintLayout) view, avatarImage, firstDivider, secondDivider, thirdDivider, nameText, levelText, idText, startGuideline, endGuideline, badgeImage, vipImage, genderImage, authImage, extraGroup, followCountText, fansCountText, postCountText, likeCountText, footerDivider);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id recorded in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates with attachToRoot false, so a given parent only supplies layout params. Attaching
     * is a separate addView when attachToParent is true, which then needs a non-null viewGroup,
     * and binding happens last.
     */
    @NonNull
    public static IncludeUserInfoBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.Z0, viewGroup, false);
        boolean shouldAttach = attachToParent;
        if (shouldAttach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Passes no parent, so the root's layout attributes are not applied against a container and
     * the view stays detached until the caller adds it.
     */
    @NonNull
    public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * Typed as ConstraintLayout, so callers can use constraint-specific methods without casting.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Same instance as getRootLayout, typed as View for ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
