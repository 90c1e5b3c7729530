/*
 * Binds a row view inflated from R.layout.A2 to typed fields: a RelativeLayout root holding five
 * TextViews and one LinearLayout. Inflation goes through the two inflate overloads into bind. Bind
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPriceReportHistoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    private ItemPriceReportHistoryBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull LinearLayout layout, @NonNull TextView thirdText,
            @NonNull TextView fourthText, @NonNull TextView fifthText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.layout = layout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPriceReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means the parent only shapes layout params. With
        // attachToParent true the view is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.A2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPriceReportHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to one shared error path. Because id is
        // reassigned before every lookup, at that point it holds the id that came back null. For
        // example, if J9 and K9 resolve but L9 does not, the exception names L9 and no later id is
        // tried.
        missingId: {
            id = R.id.J9;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.K9;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.L9;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.Y9;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fa;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.ha;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // This is reached only when all six lookups succeed. The cast throws
            // ClassCastException if the layout root has another type.
            return new ItemPriceReportHistoryBinding((RelativeLayout) rootView, firstText, secondText, layout, thirdText, fourthText, fifthText
            );
        }
        // getResourceName turns the numeric id back into its resource name for the message, and
        // the failure is reported as an unchecked NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
