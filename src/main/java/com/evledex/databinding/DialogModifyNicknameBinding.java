/*
 * Binds a dialog layout containing one EditText and three TextViews under a LinearLayout root.
 * inflate and inflateAndAttach inflate R.layout.j0 and pass the root to bind. bind finds the
 * EditText first and then the three text views, constructing the immutable binding only after each
 * one is found. A missing child stops the chain at that point with a NullPointerException naming
 * its id, so later ids are not checked.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogModifyNicknameBinding implements ViewBinding {
    /**
     * The root view of this {@link DialogModifyNicknameBinding} instance
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    private DialogModifyNicknameBinding(@NonNull LinearLayout rootLayout,
            @NonNull EditText editText, @NonNull TextView textView1, @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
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
    public static DialogModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogModifyNicknameBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the root take layout parameters from that
        // parent, yet keeps the inflated root as the returned view so bind receives it.
        View rootLayout = inflater.inflate(R.layout.j0, parent, false);
        if (attachToParent) {
            parent.addView(rootLayout);
        }
        return bind(rootLayout);
    }

    @NonNull
    public static DialogModifyNicknameBinding bind(@NonNull View rootLayout) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block acts as a forward jump: each failed lookup leaves it with id set to
        // the id just tried, and the code after the block reports that id.
        missingId: {
            id = R.id.t3;
            EditText editText = ViewBindings.findChildViewById(rootLayout, id);
            if(editText == null) {
                break missingId;
            }

            id = R.id.Ba;
            TextView textView1 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView1 == null) {
                break missingId;
            }

            id = R.id.Ha;
            TextView textView2 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView2 == null) {
                break missingId;
            }

            id = R.id.Gd;
            TextView textView3 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView3 == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; arguments follow the constructor's
            // parameter order.
            return new DialogModifyNicknameBinding((LinearLayout) rootLayout, editText, textView1,
                    textView2, textView3);
        }
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
