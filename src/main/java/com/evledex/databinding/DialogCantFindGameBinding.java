/*
 * Binds a LinearLayout-rooted layout to two EditText fields and two TextView fields. Both inflate
 * overloads delegate to bind, which checks the four children in order and returns a binding only
 * when all are present. The first missing child ends the search and is named in a thrown
 * NullPointerException.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCantFindGameBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText inputName;

    @NonNull
    public final EditText inputContact;
    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView submitText;

    /**
     * Private; bind calls it only with four non-null views found under the root.
     */
    private DialogCantFindGameBinding(@NonNull LinearLayout rootLayout, @NonNull EditText inputName, @NonNull EditText inputContact, @NonNull TextView hintText, @NonNull TextView submitText) {
        this.rootLayout = rootLayout;
        this.inputName = inputName;
        this.inputContact = inputContact;
        this.hintText = hintText;
        this.submitText = submitText;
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
     * Inflates with no parent, so nothing is attached and the caller must place getRoot into a
     * hierarchy itself.
     */
    @NonNull
    public static DialogCantFindGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCantFindGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the inflated root, not parent, is returned. The manual
        // addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.S, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCantFindGameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order is p2, q2, r2, s2. If q2 is absent, id holds R.id.q2 when control falls
            // out, and r2 and s2 are never searched.
            id = R.id.p2;
            EditText inputName = ViewBindings.findChildViewById(rootView, R.id.p2);
            if (inputName != null) {
                id = R.id.q2;
                EditText inputContact = ViewBindings.findChildViewById(rootView, R.id.q2);
                if (inputContact != null) {
                    id = R.id.r2;
                    TextView hintText = ViewBindings.findChildViewById(rootView, R.id.r2);
                    if (hintText != null) {
                        id = R.id.s2;
                        TextView submitText = ViewBindings.findChildViewById(rootView, R.id.s2);
                        if (submitText != null) {
                            return new DialogCantFindGameBinding((LinearLayout) rootView, inputName, inputContact, hintText, submitText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
