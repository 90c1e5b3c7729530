/*
 * Binds a layout whose root RelativeLayout is exposed twice, as rootView and as contentLayout. The
 * inflate overloads lead into bind, which does no child lookups, so it can fail only on a null or
 * non-RelativeLayout root.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBenefitQueAnsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    private ItemBenefitQueAnsBinding(@NonNull RelativeLayout rootView,
                                     @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBenefitQueAnsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBenefitQueAnsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the view is added to parent only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.i1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBenefitQueAnsBinding bind(@NonNull View rootView) {
        // An explicit null check gives a NullPointerException with a message before either cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // 루트 뷰 자체가 contentLayout 역할도 함
        return new ItemBenefitQueAnsBinding(
                (RelativeLayout) rootView,
                (RelativeLayout) rootView
        );
    }
}
