/*
 * Wraps a layout rooted at a LinearLayout that holds two TextViews, an ImageView and a nested view
 * bound through ItemGamePriceDownNotifyLayoutBinding. ItemIndexGameSpecialBinding calls bind on
 * each of its three nested item views, and inflate or inflateAttached build one on its own. bind
 * resolves the children in the order c4, g4, i4, m4. It stops at the first one missing and throws
 * with that id's resource name.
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

public final class ItemIndexGameSpecialMoreItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView secondText;

    /**
     * Holds the binding built from the m4 view, not the view itself.
     */
    @NonNull
    public final ItemGamePriceDownNotifyLayoutBinding notifyLayout;

    private ItemIndexGameSpecialMoreItemBinding(@NonNull LinearLayout layout,
                                                @NonNull TextView firstText,
                                                @NonNull ImageView image,
                                                @NonNull TextView secondText,
                                                @NonNull ItemGamePriceDownNotifyLayoutBinding notifyLayout) {
        this.layout = layout;
        this.firstText = firstText;
        this.image = image;
        this.secondText = secondText;
        this.notifyLayout = notifyLayout;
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
    public static ItemIndexGameSpecialMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemIndexGameSpecialMoreItemBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemIndexGameSpecialMoreItemBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent,
                                                                      boolean attachToParent) {
        // The parent, when present, only supplies layout params. Attachment happens next and needs
        // a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.b2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexGameSpecialMoreItemBinding.bind(root);
    }

    @NonNull
    public static ItemIndexGameSpecialMoreItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so a failure can name the view that was absent.
        int i;
        // No break targets this label. Success returns from inside it, and any null result falls
        // out to the throw.
        missingId: {
            i = R.id.c4;
            final TextView firstText = ViewBindings.findChildViewById(rootView, R.id.c4);
            if (firstText != null) {
                i = R.id.g4;
                final ImageView image = ViewBindings.findChildViewById(rootView, R.id.g4);
                if (image != null) {
                    i = R.id.i4;
                    final TextView secondText = ViewBindings.findChildViewById(rootView, R.id.i4);
                    if (secondText != null) {
                        i = R.id.m4;
                        // Fetched as a plain View and handed to the nested binding's bind. Any
                        // exception that bind raises propagates unchanged, before this binding is
                        // created.
                        final View notifyLayoutView = ViewBindings.findChildViewById(rootView, R.id.m4);
                        if (notifyLayoutView != null) {
                            final ItemGamePriceDownNotifyLayoutBinding notifyLayout = ItemGamePriceDownNotifyLayoutBinding.bind(notifyLayoutView);
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new ItemIndexGameSpecialMoreItemBinding((LinearLayout) rootView, firstText,
                                    image, secondText, notifyLayout);
                        }
                    }
                }
            }
        }
        // Example: if c4 and g4 resolve but i4 does not, i is R.id.i4 and m4 is never looked up or
        // bound.
        final String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
