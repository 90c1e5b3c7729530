/*
 * Binds a LinearLayout-rooted layout to four TextView fields. inflate produces the root and hands
 * it to bind. bind searches the four children in a fixed order and either builds the binding with
 * all of them or throws a NullPointerException carrying the resource name of the first one absent.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDeleteTipsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;

    /**
     * Private and reached only from bind once all four views were found, so no field is null.
     */
    private DialogDeleteTipsBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView cancelText, @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Inflated without a parent and left detached, so the caller must add getRoot to its own
     * hierarchy.
     */
    @NonNull
    public static DialogDeleteTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate never attaches, so the layout's root is what bind receives. Attaching is a
        // separate addView call that needs a non-null parent.
        View root = inflater.inflate(R.layout.V, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id moves through t2, u2, Ba and bb. If Ba is absent, id is R.id.Ba when the nested
            // checks fall through, and bb is never searched.
            id = R.id.t2;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.t2);
            if (titleText != null) {
                id = R.id.u2;
                TextView messageText = ViewBindings.findChildViewById(rootView, R.id.u2);
                if (messageText != null) {
                    id = R.id.Ba;
                    TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.Ba);
                    if (cancelText != null) {
                        id = R.id.bb;
                        TextView confirmText = ViewBindings.findChildViewById(rootView, R.id.bb);
                        if (confirmText != null) {
                            return new DialogDeleteTipsBinding((LinearLayout) rootView, titleText, messageText, cancelText, confirmText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
