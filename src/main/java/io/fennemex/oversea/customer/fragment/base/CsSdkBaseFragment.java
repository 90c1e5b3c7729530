/*
 * Base for fragments that depend on CsSdkHelper. It counts as ready only once the helper's init
 * and resource init have both succeeded, and it supplies LoadingProgressDialog as its progress
 * dialog.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.app.Activity;
import android.app.Dialog;

import io.fennemex.oversea.customer.CsSdkHelper;

public abstract class CsSdkBaseFragment extends BaseFragment {

    public CsSdkBaseFragment(IDialogFragmentContainer appFragment) {
        super(appFragment);
    }

    @Override
    public boolean isSdkInited() {
        // Both flags must be true; if either one is false, the fragment reports not ready.
        return CsSdkHelper.get().isInitSuccess() && CsSdkHelper.get().isResourceInit();
    }

    @Override
    public Dialog getProgressDialog(Activity activity, String text, boolean isCancelable) {
        // A new dialog is built on each call; the caller shows and dismisses it.
        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(activity);
        loadingProgressDialog.setText(text);
        loadingProgressDialog.setCancelable(isCancelable);
        return loadingProgressDialog;
    }
}
