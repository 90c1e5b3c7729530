/*
 * Shows a message dialog whose title, message and two buttons are set up through a Builder. create
 * copies the builder values into a new dialog and shows it at once. The views are only looked up
 * in onCreate, which then shows each part that has non-empty text and applies cancelable. The show
 * methods therefore depend on onCreate having found the views, and any part with empty text stays
 * as the layout leaves it.
 */
package com.evledex.uis.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.util.NoSelectionMovementMethod;
import com.evledex.util.UiUtil;

@SuppressWarnings({"UnusedDeclaration", "MismatchedQueryAndUpdateOfCollection"})
public class MsgDialog extends Dialog {

    public static class Builder {
        public final Context context;
        public boolean cancelable = true;
        public CharSequence negativeText;
        public CharSequence positiveText;
        public CharSequence title;
        public CharSequence message;
        public OnClickListener negativeListener;
        public OnClickListener positiveListener;

        public Builder(Context c) {
            context = c;
        }

        /**
         * Set whether the dialog is cancelable or not.  Default is true.
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Set the message to display.
         */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is pressed.
         *
         * @param text     The text to display in the negative button
         * @param listener The
         *                 {@link OnClickListener} to
         *                 use.
         */
        public Builder setNegativeButton(String text, OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * Set the title.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Returns a dialog that is already showing, so callers need not call show; every field is
         * assigned before show, so onCreate sees them.
         */
        public MsgDialog create() {
            MsgDialog dialog = new MsgDialog(context);
            dialog.title = title;
            dialog.message = message;
            dialog.positiveText = positiveText;
            dialog.negativeText = negativeText;
            dialog.cancelable = cancelable;
            dialog.positiveListener = positiveListener;
            dialog.negativeListener = negativeListener;
            dialog.show();
            return dialog;
        }
    }

    public TextView titleView;

    public TextView messageView;

    public TextView positiveButton;

    public TextView negativeButton;

    public CharSequence title;

    public CharSequence message;

    public CharSequence positiveText;

    public CharSequence negativeText;

    public boolean cancelable;

    public OnClickListener positiveListener;

    public OnClickListener negativeListener;

    private MsgDialog(@NonNull Context context) {
        super(context, R.style.g);
        // The content view is set here, before onCreate runs, so the lookups there can find the
        // views.
        setContentView(R.layout.k0);
        UiUtil.setDialogWidth(getWindow(), 0.8f);
    }

    public final void showTitle(CharSequence text) {
        // Empty or null text leaves the title view as the layout has it.
        if (TextUtils.isEmpty(text)) return;
        UiUtil.show2(titleView);
        titleView.setText(text);
    }

    public final void showMessage(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        UiUtil.show2(messageView);
        messageView.setText(text);

        messageView.setMovementMethod(new NoSelectionMovementMethod());
    }

    public final void showNegativeButton(CharSequence text, final OnClickListener listener) {
        // Empty or null text leaves the button untouched and unbound, so a listener passed without
        // text is never attached.
        if (TextUtils.isEmpty(text)) return;
        UiUtil.show2(negativeButton);
        negativeButton.setText(text);
        // The negative button reports which = 0
        negativeButton.setOnClickListener(v -> listener.onClick(this, 0));
    }

    public final void showPositiveButton(CharSequence text, final OnClickListener listener) {
        if (TextUtils.isEmpty(text)) return;
        UiUtil.show2(positiveButton);
        positiveButton.setText(text);
        // The positive button reports which = 1
        positiveButton.setOnClickListener(v -> listener.onClick(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window the views are never looked up, and the view fields stay null.
        if (getWindow() == null) return;

        titleView = findViewById(R.id.Q2);
        messageView = findViewById(R.id.P2);
        positiveButton = findViewById(R.id.O2);
        negativeButton = findViewById(R.id.N2);

        // Runs with the fields that create already set, because show triggers onCreate; each part
        // appears only when its text is non-empty.
        showTitle(title);
        showMessage(message);
        showNegativeButton(negativeText, negativeListener);
        showPositiveButton(positiveText, positiveListener);
        // For dialogs made by the Builder this is the builder's flag, which is true unless
        // setCancelable2(false) was called.
        setCancelable(cancelable);
    }

    public TextView getMessageView() {
        // Returns null until onCreate has looked the view up.
        return messageView;
    }
}
