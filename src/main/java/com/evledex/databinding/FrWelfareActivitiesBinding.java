/*
 * Binds the layout from R.layout.W0 to a content frame, four radio buttons and their radio group,
 * with the root cast to LinearLayout. bind checks the six ids in order and builds the instance
 * only when all are present. The inflate methods inflate the tree and delegate to bind.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrWelfareActivitiesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * The buttons are looked up separately from tabGroup, and findChildViewById searches the whole
     * subtree, so they are found wherever they sit below the root.
     */
    @NonNull
    public final RadioButton firstTab;
    @NonNull
    public final RadioButton secondTab;
    @NonNull
    public final RadioButton thirdTab;
    @NonNull
    public final RadioButton fourthTab;
    @NonNull
    public final RadioGroup tabGroup;

    private FrWelfareActivitiesBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout contentFrame,
            @NonNull RadioButton firstTab,
            @NonNull RadioButton secondTab,
            @NonNull RadioButton thirdTab,
            @NonNull RadioButton fourthTab,
            @NonNull RadioGroup tabGroup) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.tabGroup = tabGroup;
    }

    /**
     * Lookup order is contentFrame, the four buttons, then tabGroup. If R.id.C9 is missing, the
     * first three checks pass, missingId holds R.id.C9 and the throw below names it, so tabGroup
     * is never searched.
     */
    @NonNull
    public static FrWelfareActivitiesBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.K7;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, missingId);
        if (contentFrame != null) {
            missingId = R.id.A9;
            RadioButton firstTab = ViewBindings.findChildViewById(view, missingId);
            if (firstTab != null) {
                missingId = R.id.B9;
                RadioButton secondTab = ViewBindings.findChildViewById(view, missingId);
                if (secondTab != null) {
                    missingId = R.id.C9;
                    RadioButton thirdTab = ViewBindings.findChildViewById(view, missingId);
                    if (thirdTab != null) {
                        missingId = R.id.D9;
                        RadioButton fourthTab = ViewBindings.findChildViewById(view, missingId);
                        if (fourthTab != null) {
                            missingId = R.id.M9;
                            RadioGroup tabGroup = ViewBindings.findChildViewById(view, missingId);
                            if (tabGroup != null) {
                                // Only reached with all six views non-null; the root cast fails
                                // with ClassCastException for a root that is not a LinearLayout.
                                return new FrWelfareActivitiesBinding((LinearLayout) view, contentFrame, firstTab, secondTab, thirdTab, fourthTab, tabGroup);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * When attachToParent is true the parent must be non-null, since the view is added to it
     * directly before binding.
     */
    @NonNull
    public static FrWelfareActivitiesBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.W0, viewGroup, false);
        boolean shouldAttach = attachToParent;
        if (shouldAttach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Convenience form that inflates detached, with no parent.
     */
    @NonNull
    public static FrWelfareActivitiesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
