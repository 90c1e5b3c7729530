package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import marker.MaybeNull;
import marker.NeverNull;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding for a form with two EditText inputs and two TextViews under a LinearLayout root. All
 * four are required by bind.
 */
public final class DialogCantFindGameBinding implements RootViewProvider {

    @NeverNull
    public final LinearLayout rootLayout;

    @NeverNull
    public final EditText inputName;

    @NeverNull
    public final EditText inputContact;
    @NeverNull
    public final TextView hintText;

    @NeverNull
    public final TextView submitText;

    private DialogCantFindGameBinding(@NeverNull LinearLayout rootLayout, @NeverNull EditText inputName, @NeverNull EditText inputContact, @NeverNull TextView hintText, @NeverNull TextView submitText) {
        this.rootLayout = rootLayout;
        this.inputName = inputName;
        this.inputContact = inputContact;
        this.hintText = hintText;
        this.submitText = submitText;
    }

    @NeverNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NeverNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NeverNull
    public static DialogCantFindGameBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static DialogCantFindGameBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent, boolean attachToParent) {
        // parent only provides layout parameters. Attaching is done separately below and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.S, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NeverNull
    public static DialogCantFindGameBinding bind(@NeverNull View rootView) {
        int id;
        missingId:
        {
            // Inputs are checked before the text views. The first missing one stops the chain and
            // becomes the ID named in the exception.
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
                            // Throws ClassCastException if the layout root is not a LinearLayout,
                            // even after every child was found.
                            return new DialogCantFindGameBinding((LinearLayout) rootView, inputName, inputContact, hintText, submitText);
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. id names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
