/*
 * Declares the DialogFragment-style operations on top of the IFragment lifecycle contract. The
 * show methods are declared for both the androidx and the framework android.app FragmentManager
 * and FragmentTransaction types, so one contract covers both fragment stacks.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.StyleRes;

public interface IDialogFragment extends IFragment {
    void dismiss();

    Dialog getDialog();

    boolean getShowsDialog();

    int getTheme();

    boolean isCancelable();

    void onCancel(DialogInterface dialog);

    Dialog onCreateDialog(Bundle savedInstanceState);

    void onDismiss(DialogInterface dialog);

    void setCancelable(boolean cancelable);

    void setShowsDialog(boolean showsDialog);

    void setupDialog(Dialog dialog, int style);

    void show(androidx.fragment.app.FragmentManager manager, String tag);

    /**
     * As with DialogFragment.show on a transaction, the int is the back stack entry id from
     * committing it.
     */
    int show(androidx.fragment.app.FragmentTransaction transaction, String tag);

    void setStyle(int style, @StyleRes int theme);

    void dismissAllowingStateLoss();

    /**
     * Framework android.app overloads, declared next to the androidx ones above.
     */
    void show(FragmentManager manager, String tag);

    int show(FragmentTransaction transaction, String tag);
}
