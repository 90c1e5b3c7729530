/*
 * Base class for bottom-sheet dialog fragments. It applies one theme style and turns on dismiss
 * animation when the dialog is a BottomSheetDialog. At creation it also copies the host activity's
 * FLAG_SECURE state onto the dialog window.
 */
package com.evledex.uis.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evledex.R

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.h
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.dismissWithAnimation = true
        }
        syncActivitySecureFlag(dialog)
        return dialog
    }

    /**
     * FLAG_SECURE is set per window, so the dialog window carries it only if it is copied here. It
     * is mirrored once, at creation. A missing dialog window, activity or activity window leaves
     * the dialog window unchanged.
     */
    private fun syncActivitySecureFlag(dialog: Dialog) {
        val dialogWindow = dialog.window ?: return
        val hostActivity = activity ?: return
        val activityWindow = hostActivity.window ?: return

        // A nonzero masked value means the activity window has the flag. Otherwise the flag is
        // cleared on the dialog explicitly.
        if (activityWindow.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
