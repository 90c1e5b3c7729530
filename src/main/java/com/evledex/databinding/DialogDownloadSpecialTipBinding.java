/*
 * Binds layout Y: it finds the icon and four text views under a LinearLayout root and keeps them
 * in final fields. The inflate methods inflate the layout and delegate to bind, and callers
 * holding an existing view can call bind directly. Binding succeeds only when every child is
 * present, and otherwise it throws NullPointerException naming the first absent id.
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

/**
 * Binding for {@link R.layout#Y}.
 */
public final class DialogDownloadSpecialTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView tipIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    private DialogDownloadSpecialTipBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView tipIcon,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull TextView confirmText,
            @NonNull TextView cancelText) {
        this.rootLayout = rootLayout;
        this.tipIcon = tipIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Throws NullPointerException rather than returning null, so a returned binding always has all
     * six fields filled.
     */
    @NonNull
    public static DialogDownloadSpecialTipBinding bind(@NonNull View view) {
        int id;
        // Children are checked in the order y5, Ha, Ya, ab, Hc, and id is updated before each
        // check. If y5 through ab are found but Hc is absent, the break leaves id equal to Hc, and
        // only that name appears in the message.
        missingId: {
            id = R.id.y5;
            ImageView tipIcon = ViewBindings.findChildViewById(view, R.id.y5);
            if (tipIcon == null) {
                break missingId;
            }

            id = R.id.Ha;
            TextView titleText = ViewBindings.findChildViewById(view, R.id.Ha);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Ya;
            TextView messageText = ViewBindings.findChildViewById(view, R.id.Ya);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.ab;
            TextView confirmText = ViewBindings.findChildViewById(view, R.id.ab);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.Hc;
            TextView cancelText = ViewBindings.findChildViewById(view, R.id.Hc);
            if (cancelText == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before a wrong root type. A
            // root that is not a LinearLayout throws ClassCastException instead.
            return new DialogDownloadSpecialTipBinding((LinearLayout) view, tipIcon, titleText, messageText, confirmText, cancelText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogDownloadSpecialTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root is detached and its XML layout
        // parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadSpecialTipBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is layout Y's own root, which
        // bind expects. The parent is added to only when attachToParent is true, and in that case
        // it must not be null.
        View root = inflater.inflate(R.layout.Y, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
