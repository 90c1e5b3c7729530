/*
 * Shows dialogs over the current or given Activity and keeps the active alert and loading dialogs
 * in static fields. Only one confirm alert is shown at a time, and a request made while one is
 * visible is dropped. Each showLoading call dismisses the tracked loading dialog before creating a
 * new one. dismissLoading, onLoadingCancel and onLoadingDismiss clear the reference. The contact
 * dialogs open only for a logged-in user; anyone else is sent to the login or phone screen
 * instead.
 */
package com.evledex.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.evledex.R;
import com.evledex.datas.AccountManager;
import com.evledex.uis.dialog.ContactCustomerDialog;
import com.evledex.uis.widget.LoadingDialog;

import androidx.annotation.Nullable;

public class DialogHelper {
    /**
     * The last alert created; checked so a second alert is never stacked on a visible one.
     */
    public static AlertDialog alertDialog;
    @SuppressLint("StaticFieldLeak")
    public static LoadingDialog loadingDialog;

    public static void showAlertDialog(final DialogInterface.OnClickListener confirmListener,
                                       final DialogInterface.OnDismissListener dismissListener) {
        // Without a live foreground activity nothing is shown and neither listener is attached.
        Activity activity = ActivityLife.getForegroundActivity();
        if (activity == null || activity.isFinishing()) return;

        // A request made while an alert is visible is dropped together with its listeners.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.k1)
                .setMessage(R.string.m1)
                .setPositiveButton(R.string.j1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmListener != null) {
                            confirmListener.onClick(dialog, which);
                        }
                    }
                })
                .setNegativeButton(R.string.i1, null)
                .create();
        if (dismissListener != null) {
            alertDialog.setOnDismissListener(dismissListener);
        }
        alertDialog.show();

    }

    public static void showLoading(@Nullable Activity act, String msg) {
        try {
            // Errors while dismissing the earlier dialog are ignored, so the new one can still be
            // shown.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignored) {
        }

        if (act == null) {
            act = ActivityLife.getForegroundActivity();
        }
        // When no usable activity exists, the function returns without creating a dialog.
        if (act == null || act.isFinishing()) {
            return;
        }

        loadingDialog = new LoadingDialog(act, msg);
        loadingDialog.show();
        // The cancel listener is attached after show, so only cancels after this point reach it.
        loadingDialog.setOnCancelListener(new DialogCancelListener());
    }

    public static void dismissLoading() {
        // Only a dialog that is still showing is dismissed and cleared; one that is tracked but
        // hidden stays in the field.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception ignored) {
            }
            loadingDialog = null;
        }
    }

    public static void onLoadingCancel(DialogInterface dialog) {
        loadingDialog = null;
    }

    public static void onLoadingDismiss(DialogInterface dialog) {
        loadingDialog = null;
    }

    public static void showContactDialog(Activity activity, int categoryId) {
        if (activity == null || activity.isFinishing()) return;
        // A logged-out user is redirected instead of seeing the dialog.
        if (!AccountManager.isLoggedIn(activity)) {
            IntentHelper.redirectToLoginOrPhone(activity);
            return;
        }

        ContactCustomerDialog dialog = new ContactCustomerDialog(activity, categoryId);
        dialog.show();
    }

    public static void showContactDialogWithCallback(Activity activity, int categoryId, int trackType,
                                                     String trackSource, @Nullable ContactCustomerDialog.CustomerChatListener listener) {
        if (activity == null || activity.isFinishing()) return;
        if (!AccountManager.isLoggedIn(activity)) {
            IntentHelper.redirectToLoginOrPhone(activity);
            return;
        }
        // The tracking values go to the dialog constructor, and the chat listener, which may be
        // null, is set before show so it applies from the first display.
        ContactCustomerDialog contactCustomerDialog = new ContactCustomerDialog(activity, categoryId, trackType, trackSource);
        contactCustomerDialog.listener = listener;
        contactCustomerDialog.show();
    }
}
