package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding for a RelativeLayout root holding three required TextViews.
 */
public final class ItemIndexGameHeaderBinding implements RootViewProvider {
    @m0_2
    public final RelativeLayout layout;

    @m0_2
    public final TextView firstText;

    @m0_2
    public final TextView secondText;

    @m0_2
    public final TextView thirdText;

    private ItemIndexGameHeaderBinding(@m0_2 RelativeLayout layout,
                                       @m0_2 TextView firstText, @m0_2 TextView secondText,
                                       @m0_2 TextView thirdText) {
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @m0_2
    public RelativeLayout getLayout() {
        return layout;
    }

    @m0_2
    @Override
    public View getRoot() {
        return layout;
    }

    @m0_2
    public static ItemIndexGameHeaderBinding inflate(@m0_2 LayoutInflater inflater) {
        return ItemIndexGameHeaderBinding.inflateAttached(inflater, null, false);
    }

    @m0_2
    public static ItemIndexGameHeaderBinding inflateAttached(@m0_2 LayoutInflater inflater,
                                                     @o0_2 ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is used only for layout params here; when attachToParent is true it must be
        // non-null, since addView is called on it.
        final View root = inflater.inflate(R.layout.W1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexGameHeaderBinding.bind(root);
    }

    @m0_2
    public static ItemIndexGameHeaderBinding bind(@m0_2 View rootView) {
        // i always holds the ID being looked up, so on failure the exception names the first
        // missing view.
        int i;
        // Any null lookup falls out of this block to the throw below; only a complete set of views
        // returns.
        missingId: {
            i = R.id.l6;
            final TextView firstText = ViewBindings.findChildViewById(rootView, R.id.l6);
            if (firstText != null) {
                i = R.id.m6;
                final TextView secondText = ViewBindings.findChildViewById(rootView, R.id.m6);
                if (secondText != null) {
                    i = R.id.n6;
                    final TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.n6);
                    if (thirdText != null) {
                        return new ItemIndexGameHeaderBinding((RelativeLayout) rootView, firstText, secondText, thirdText);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
