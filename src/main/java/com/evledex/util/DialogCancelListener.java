/*
 * Clears the shared DialogHelper.loadingDialog field to null whenever the dialog it listens to is
 * cancelled.
 */
package com.evledex.util;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogHelper.loadingDialog = null;
    }
}
