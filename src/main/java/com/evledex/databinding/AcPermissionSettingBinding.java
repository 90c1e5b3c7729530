/*
 * Binds a layout with a LinearLayout root that contains two child views, each wrapped in its own
 * ItemPermissionSettingBinding instead of being stored as a raw view. inflate and inflateAndAttach
 * inflate the layout and pass its root to bind. bind finds R.id.k9 and then R.id.m9 beneath the
 * root and hands each found view to ItemPermissionSettingBinding.bind. The outer binding is built
 * only when both views exist, and the first missing id is reported by its resource name.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class AcPermissionSettingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Holds the nested binding for the view under R.id.k9, so that view's own children are reached
     * through this object.
     */
    @NonNull
    public final ItemPermissionSettingBinding permissionItemOne;

    @NonNull
    public final ItemPermissionSettingBinding permissionItemTwo;

    private AcPermissionSettingBinding(@NonNull LinearLayout rootLayout,
            @NonNull ItemPermissionSettingBinding permissionItemOne,
            @NonNull ItemPermissionSettingBinding permissionItemTwo) {
        this.rootLayout = rootLayout;
        this.permissionItemOne = permissionItemOne;
        this.permissionItemTwo = permissionItemTwo;
    }

    /**
     * Returns the same object as getRoot, but keeps the concrete LinearLayout type.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AcPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AcPermissionSettingBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done by hand. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.z, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcPermissionSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.k9;
            View permissionItemOne = ViewBindings.findChildViewById(rootView, id);
            if (permissionItemOne == null) {
                break missingId;
            }
            // The null check above is the only guard before this call. The lookup for R.id.m9 does
            // not start until this nested bind returns.
            ItemPermissionSettingBinding permissionItemOneBinding = ItemPermissionSettingBinding.bind(permissionItemOne);

            id = R.id.m9;
            View permissionItemTwo = ViewBindings.findChildViewById(rootView, id);
            if (permissionItemTwo == null) {
                break missingId;
            }
            ItemPermissionSettingBinding permissionItemTwoBinding = ItemPermissionSettingBinding.bind(permissionItemTwo);

            return new AcPermissionSettingBinding((LinearLayout) rootView, permissionItemOneBinding,
                    permissionItemTwoBinding);
        }
        // id still holds the lookup that failed. For example, if R.id.k9 is found but R.id.m9 is
        // not, the message names R.id.m9's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
