/*
 * Wraps a layout rooted at a LinearLayout with ten required children: a BaseZoneItem, an
 * ImageView, two TextViews, a RelativeLayout, three nested item views, a LinearLayout and a
 * VideoPlayer. bind looks them up one at a time in a fixed order. Each nested item view is
 * immediately wrapped by ItemIndexGameSpecialMoreItemBinding.bind, which checks that item's own
 * children. The result is either a binding with all eleven final fields set, or a
 * NullPointerException naming the first id found missing, in lookup order.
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
import com.evledex.uis.widget.BaseZoneItem;
import com.evledex.video.VideoPlayer;

import androidx.viewbinding.ViewBinding;

public final class ItemIndexGameSpecialBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final BaseZoneItem item;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final RelativeLayout container;

    /**
     * This field and the two after it hold bindings for nested views rather than the views
     * themselves, so their children are reached through them, for example moreItem1.firstText.
     */
    @NonNull
    public final ItemIndexGameSpecialMoreItemBinding moreItem1;

    @NonNull
    public final ItemIndexGameSpecialMoreItemBinding moreItem2;

    @NonNull
    public final ItemIndexGameSpecialMoreItemBinding moreItem3;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final VideoPlayer player;

    private ItemIndexGameSpecialBinding(@NonNull LinearLayout layout,
                                        @NonNull BaseZoneItem item, @NonNull ImageView image,
                                        @NonNull TextView firstText, @NonNull TextView secondText,
                                        @NonNull RelativeLayout container,
                                        @NonNull ItemIndexGameSpecialMoreItemBinding moreItem1,
                                        @NonNull ItemIndexGameSpecialMoreItemBinding moreItem2,
                                        @NonNull ItemIndexGameSpecialMoreItemBinding moreItem3,
                                        @NonNull LinearLayout footer,
                                        @NonNull VideoPlayer player) {
        this.layout = layout;
        this.item = item;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
        this.moreItem1 = moreItem1;
        this.moreItem2 = moreItem2;
        this.moreItem3 = moreItem3;
        this.footer = footer;
        this.player = player;
    }

    @NonNull
    public LinearLayout getLayout() {
        return layout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return layout;
    }

    @NonNull
    public static ItemIndexGameSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemIndexGameSpecialBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemIndexGameSpecialBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent, if any, supplies layout params only. The root is added to it below when
        // attachToParent is true, and a null parent then throws.
        final View root = inflater.inflate(R.layout.a2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexGameSpecialBinding.bind(root);
    }

    @NonNull
    public static ItemIndexGameSpecialBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, when a lookup returns null, it names the view
        // that was missing.
        int i;
        // The block is never exited by break. Every successful path returns inside it, and any
        // null lookup drops through to the throw that follows.
        missingId: {
            i = R.id.M0;
            final BaseZoneItem item = ViewBindings.findChildViewById(rootView, R.id.M0);
            if (item != null) {
                i = R.id.o6;
                final ImageView image = ViewBindings.findChildViewById(rootView, R.id.o6);
                if (image != null) {
                    i = R.id.p6;
                    final TextView firstText = ViewBindings.findChildViewById(rootView, R.id.p6);
                    if (firstText != null) {
                        i = R.id.q6;
                        final TextView secondText = ViewBindings.findChildViewById(rootView, R.id.q6);
                        if (secondText != null) {
                            i = R.id.j7;
                            final RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.j7);
                            if (container != null) {
                                i = R.id.k7;
                                // Taken as a plain View because the inner bind casts it to
                                // LinearLayout and resolves its four children itself.
                                final View moreItem1View = ViewBindings.findChildViewById(rootView, R.id.k7);
                                if (moreItem1View != null) {
                                    // This inner bind runs before the next outer lookup. If
                                    // moreItem1's own children are incomplete, the exception names
                                    // an inner id such as c4 and comes from that call, and l7
                                    // onward are never looked up.
                                    final ItemIndexGameSpecialMoreItemBinding moreItem1 = ItemIndexGameSpecialMoreItemBinding.bind(moreItem1View);
                                    i = R.id.l7;
                                    final View moreItem2View = ViewBindings.findChildViewById(rootView, R.id.l7);
                                    if (moreItem2View != null) {
                                        final ItemIndexGameSpecialMoreItemBinding moreItem2 = ItemIndexGameSpecialMoreItemBinding.bind(moreItem2View);
                                        i = R.id.m7;
                                        final View moreItem3View = ViewBindings.findChildViewById(rootView, R.id.m7);
                                        if (moreItem3View != null) {
                                            final ItemIndexGameSpecialMoreItemBinding moreItem3 = ItemIndexGameSpecialMoreItemBinding.bind(moreItem3View);
                                            i = R.id.G8;
                                            final LinearLayout footer = ViewBindings.findChildViewById(rootView, R.id.G8);
                                            if (footer != null) {
                                                i = R.id.fe;
                                                // The player is looked up last. If every other view
                                                // is present but fe is absent, i is R.id.fe and the
                                                // message names it.
                                                final VideoPlayer player = ViewBindings.findChildViewById(rootView, R.id.fe);
                                                if (player != null) {
                                                    // The root must be a LinearLayout, or this cast
                                                    // throws ClassCastException.
                                                    return new ItemIndexGameSpecialBinding((LinearLayout) rootView,
                                                            item, image, firstText, secondText, container,
                                                            moreItem1, moreItem2, moreItem3, footer, player);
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
        // Only reached after a null lookup. The message is the fixed prefix joined to the full
        // resource name of the id held in i.
        final String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
