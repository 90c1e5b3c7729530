/*
 * Binds nine required children of a dialog layout with a RelativeLayout root to typed final
 * fields, so callers reach them without repeated lookups. inflate and inflateAndAttach inflate
 * R.layout.f0 and pass the result to bind, or a caller hands an already inflated tree straight to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only once all
 * are present. The first absent child aborts with a NullPointerException naming its id, so a
 * returned binding has every field set.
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
import com.evledex.uis.widget.OneLineLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogGiftInfoBinding implements ViewBinding {
    /**
     * The root view of this {@link DialogGiftInfoBinding} instance
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Each child field holds the view bind found under the id checked in the matching step; none
     * can be null once an instance exists, since bind throws before construction otherwise.
     */
    @NonNull
    public final OneLineLayout oneLineLayout1;

    @NonNull
    public final OneLineLayout oneLineLayout2;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    /**
     * Private so that bind is the only way to build an instance, which guarantees the null checks
     * ran first.
     */
    private DialogGiftInfoBinding(@NonNull RelativeLayout rootLayout,
            @NonNull OneLineLayout oneLineLayout1, @NonNull OneLineLayout oneLineLayout2,
            @NonNull ImageView imageView, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootLayout = rootLayout;
        this.oneLineLayout1 = oneLineLayout1;
        this.oneLineLayout2 = oneLineLayout2;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogGiftInfoBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false even when attaching: with true, inflate returns the
        // parent rather than the inflated root, and bind would then search and cast the wrong
        // view. Passing parent still lets its layout parameters apply to the root.
        View rootLayout = inflater.inflate(R.layout.f0, parent, false);
        // A true attachToParent requires a non-null parent; the root is added after inflation so
        // the binding still wraps the new root.
        if (attachToParent) {
            parent.addView(rootLayout);
        }
        return bind(rootLayout);
    }

    @NonNull
    public static DialogGiftInfoBinding bind(@NonNull View rootLayout) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw, with
        // id still holding the last id tried. Example: if k4 and r4 are found but r5 is not, id
        // equals R.id.r5 at the break, and the exception message names that resource.
        missingId: {
            id = R.id.k4;
            OneLineLayout oneLineLayout1 = ViewBindings.findChildViewById(rootLayout, id);
            if(oneLineLayout1 == null) {
                break missingId;
            }

            id = R.id.r4;
            OneLineLayout oneLineLayout2 = ViewBindings.findChildViewById(rootLayout, id);
            if(oneLineLayout2 == null) {
                break missingId;
            }

            id = R.id.r5;
            ImageView imageView = ViewBindings.findChildViewById(rootLayout, id);
            if(imageView == null) {
                break missingId;
            }

            id = R.id.Ea;
            TextView textView1 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView1 == null) {
                break missingId;
            }

            id = R.id.Ka;
            TextView textView2 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView2 == null) {
                break missingId;
            }

            id = R.id.Na;
            TextView textView3 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView3 == null) {
                break missingId;
            }

            id = R.id.tb;
            TextView textView4 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView4 == null) {
                break missingId;
            }

            id = R.id.xb;
            TextView textView5 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView5 == null) {
                break missingId;
            }

            id = R.id.yb;
            TextView textView6 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView6 == null) {
                break missingId;
            }

            id = R.id.Ib;
            TextView textView7 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView7 == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast assumes the layout's root is
            // a RelativeLayout and throws ClassCastException otherwise.
            return new DialogGiftInfoBinding((RelativeLayout) rootLayout, oneLineLayout1,
                    oneLineLayout2, imageView, textView1, textView2, textView3, textView4, textView5,
                    textView6, textView7);
        }
        // getResourceName turns the numeric id into its package-qualified name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
