/*
 * Wraps a Dialog built elsewhere so it can be shown as a dialog fragment. setDialog must run
 * before the fragment creates its dialog, because onCreateDialog only returns the stored instance,
 * and cancellation is passed on to an optional listener.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class CommonDialogFragment extends AbstractDialogFragment {

    private Dialog mDialog;
    private DialogInterface.OnCancelListener mCancelListener;

    public CommonDialogFragment(IDialogFragmentContainer appFragment) {
        super(appFragment);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns null if setDialog was never called, and returns the same Dialog object on every
        // call instead of building a new one.
        return mDialog;
    }

    public void setDialog(Dialog aDialog) {
        mDialog = aDialog;
    }

    @Override
    public void onCancel(DialogInterface di) {
        // With no listener set, the cancel is dropped.
        if (mCancelListener != null) {
            mCancelListener.onCancel(di);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mCancelListener = listener;
    }

    @Override
    public boolean isSdkInited() {
        // Always reports ready, unlike CsSdkBaseFragment, whose answer depends on CsSdkHelper
        // state.
        return true;
    }
}
