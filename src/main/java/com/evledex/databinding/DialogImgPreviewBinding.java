/*
 * Holds the single required child of a dialog layout whose root is a FrameLayout: a
 * ViewPagerForPhotoView looked up under R.id.ge. inflate and inflateAndAttach inflate R.layout.g0
 * and hand the root to bind. bind throws a NullPointerException naming the id if the pager is
 * absent, and otherwise wraps root and pager in an immutable instance.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.ViewPagerForPhotoView;

import androidx.viewbinding.ViewBinding;

public final class DialogImgPreviewBinding implements ViewBinding {
    /**
     * The root view of this {@link DialogImgPreviewBinding} instance
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ViewPagerForPhotoView viewPager;

    private DialogImgPreviewBinding(@NonNull FrameLayout rootLayout,
            @NonNull ViewPagerForPhotoView viewPager) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogImgPreviewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the new root, which bind needs;
        // attaching is done by hand afterwards, and only then is a non-null parent required.
        View rootLayout = inflater.inflate(R.layout.g0, parent, false);
        if (attachToParent) {
            parent.addView(rootLayout);
        }
        return bind(rootLayout);
    }

    @NonNull
    public static DialogImgPreviewBinding bind(@NonNull View rootLayout) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ge;
            ViewPagerForPhotoView viewPager = ViewBindings.findChildViewById(rootLayout, id);
            if(viewPager == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout.
            return new DialogImgPreviewBinding((FrameLayout) rootLayout, viewPager);
        }
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
