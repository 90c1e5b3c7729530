/*
 * Gives typed access to a layout whose root is a LinearLayout holding one CheckBox, two EditTexts,
 * four ImageViews and three TextViews. inflate and inflateAndAttach inflate the layout and pass
 * its root to bind. bind resolves the ten children in order, from R.id.m0 to R.id.v0, and calls
 * the private constructor only after every lookup has returned non-null. All fields are final and
 * set once, so an existing binding keeps referring to the same ten view objects for its whole
 * life.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class AcPhoneLoginBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * This is the first view bind looks up, so a layout without it fails before any other child is
     * checked.
     */
    @NonNull
    public final CheckBox agreementCheckBox;

    /**
     * Both EditText fields must be EditText or a subclass in the layout. findChildViewById returns
     * a generic type, so a view of another class fails with ClassCastException at its assignment
     * in bind, not with the missing-view message.
     */
    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final EditText codeEditText;

    /**
     * The four ImageViews are found at R.id.p0, R.id.q0, R.id.u0 and R.id.v0. They are not looked
     * up consecutively: the TextViews at R.id.r0 to R.id.t0 are checked between them.
     */
    @NonNull
    public final ImageView clearPhoneImage;

    @NonNull
    public final ImageView clearCodeImage;

    /**
     * The three TextViews are resolved in the middle of bind. If one is missing, the ImageViews at
     * R.id.u0 and R.id.v0 are never searched.
     */
    @NonNull
    public final TextView getCodeText;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final TextView forgotPasswordText;

    @NonNull
    public final ImageView showPasswordImage;

    @NonNull
    public final ImageView closeImage;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null. Several arguments share a type, so a swap would still compile but
     * store the wrong view in a field.
     */
    private AcPhoneLoginBinding(@NonNull LinearLayout rootLayout,
            @NonNull CheckBox agreementCheckBox, @NonNull EditText phoneEditText,
            @NonNull EditText codeEditText, @NonNull ImageView clearPhoneImage,
            @NonNull ImageView clearCodeImage, @NonNull TextView getCodeText,
            @NonNull TextView loginText, @NonNull TextView forgotPasswordText,
            @NonNull ImageView showPasswordImage, @NonNull ImageView closeImage) {
        this.rootLayout = rootLayout;
        this.agreementCheckBox = agreementCheckBox;
        this.phoneEditText = phoneEditText;
        this.codeEditText = codeEditText;
        this.clearPhoneImage = clearPhoneImage;
        this.clearCodeImage = clearCodeImage;
        this.getCodeText = getCodeText;
        this.loginText = loginText;
        this.forgotPasswordText = forgotPasswordText;
        this.showPasswordImage = showPasswordImage;
        this.closeImage = closeImage;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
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
    public static AcPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AcPhoneLoginBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps control of attaching here. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.A, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcPhoneLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step assigns id before searching, which is what lets the failure path report
            // exactly which lookup stopped bind.
            id = R.id.m0;
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            id = R.id.n0;
            EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.o0;
            EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
            if (codeEditText == null) {
                break missingId;
            }

            id = R.id.p0;
            ImageView clearPhoneImage = ViewBindings.findChildViewById(rootView, id);
            if (clearPhoneImage == null) {
                break missingId;
            }

            id = R.id.q0;
            ImageView clearCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (clearCodeImage == null) {
                break missingId;
            }

            id = R.id.r0;
            TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
            if (getCodeText == null) {
                break missingId;
            }

            id = R.id.s0;
            TextView loginText = ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            id = R.id.t0;
            TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordText == null) {
                break missingId;
            }

            id = R.id.u0;
            ImageView showPasswordImage = ViewBindings.findChildViewById(rootView, id);
            if (showPasswordImage == null) {
                break missingId;
            }

            id = R.id.v0;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // This line is reached only when all ten lookups succeeded. The cast requires the
            // layout's root element to be a LinearLayout.
            return new AcPhoneLoginBinding((LinearLayout) rootView, agreementCheckBox, phoneEditText,
                    codeEditText, clearPhoneImage, clearCodeImage, getCodeText, loginText,
                    forgotPasswordText, showPasswordImage, closeImage);
        }
        // getResourceName turns the numeric id into its full resource name so the exception
        // message is readable. For example, a missing R.id.s0 is reported by that resource's name
        // after R.id.m0 through R.id.r0 were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
