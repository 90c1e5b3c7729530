/*
 * Binds the k3 layout: a linear-layout root holding a MaxDropDownAutoCompleteTextView input, an
 * icon and a label text. Either inflate overload inflates the layout and calls bind. bind resolves
 * the children in the order n3, J6, nc and returns the binding, or throws NullPointerException
 * naming the resource of the first child it could not find.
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
import com.evledex.uis.widget.MaxDropDownAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

/**
 * 充值账号输入布局绑定。
 * 对应 res/layout/k3.xml。
 */
public final class LayoutRechargeAccountAutoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaxDropDownAutoCompleteTextView accountInput;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView labelText;

    /**
     * Only bind calls this, once every lookup has returned a view, so all fields are non-null.
     */
    private LayoutRechargeAccountAutoBinding(@NonNull LinearLayout rootLayout,
            @NonNull MaxDropDownAutoCompleteTextView accountInput, @NonNull ImageView icon,
            @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.accountInput = accountInput;
        this.icon = icon;
        this.labelText = labelText;
    }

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
    public static LayoutRechargeAccountAutoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRechargeAccountAutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes layout params during inflation. Attachment happens
        // through addView when requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.k3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRechargeAccountAutoBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.n3;
            // The lookup result is cast straight to the custom input class, so a plain view under
            // n3 throws ClassCastException instead of the missing-view error.
            MaxDropDownAutoCompleteTextView accountInput =
                    (MaxDropDownAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (accountInput == null) {
                break missingId;
            }

            id = R.id.J6;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.nc;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found, so a root
            // of another type fails here with ClassCastException.
            return new LayoutRechargeAccountAutoBinding((LinearLayout) rootView, accountInput, icon,
                    labelText);
        }
        // The id left in the variable by the last failed lookup is turned into its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
