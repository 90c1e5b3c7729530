/*
 * Hosts an IDialogFragment implementation inside a platform android.app.DialogFragment. Most
 * lifecycle callbacks run the platform super first and then forward to impl when it is set.
 * Inflater, view and dialog creation use impl's result, falling back to the platform's where impl
 * returns null or is unset. Saved child-fragment state is stripped on both save and restore. A
 * restored instance, or one created before the SDK is initialized, is dismissed at once instead of
 * being built. show and dismiss swallow exceptions, and each androidx entry point throws.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * {@link SupportV4DialogFragment} 的 android.app 版，给不是 FragmentActivity 的宿主用：每个回调
 * 先走 super 再转给 impl；只有 android.app 的 FragmentManager 可用。
 */
public class AndroidAppDialogFragment extends DialogFragment implements IDialogFragmentContainer {
    /**
     * Key under which the platform keeps child-fragment state in a Bundle; removing it stops those
     * fragments from being recreated.
     */
    static final String FRAGMENTS_TAG = "android:fragments";

    /**
     * Set through setImpl from AbstractDialogFragment's constructor; the null checks throughout
     * allow it to be missing.
     */
    protected IDialogFragment impl;

    /**
     * Edits the given Bundle in place and returns it; null passes through unchanged.
     */
    private static Bundle ensureBundleNoFragmentRestore(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        return savedInstanceState;
    }

    private boolean isSdkInited() {
        // An impl that does not implement SdkStatus counts as initialized. AbstractDialogFragment
        // implements SdkStatus, so its subclasses decide.
        return impl instanceof SdkStatus ? ((SdkStatus) impl).isSdkInited() : true;
    }

    @Override
    public void setImpl(IDialogFragment impl) {
        this.impl = impl;
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater over = impl != null ? impl.getLayoutInflater(savedInstanceState) : null;
        // The no-argument platform getLayoutInflater is used when impl is unset or returns null.
        return over != null ? over : getLayoutInflater();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // super runs in every case, so the platform's own setup still happens when impl supplies
        // the inflater.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater over = impl != null ? impl.onGetLayoutInflater(savedInstanceState) : null;
        return over != null ? over : inflater;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stripped before super so that the platform does not rebuild child fragments from earlier
        // state.
        super.onCreate(ensureBundleNoFragmentRestore(savedInstanceState));
        // impl.onCreate always receives null, because only a fresh creation gets this far.
        if (savedInstanceState == null && isSdkInited()) {
            if (impl != null) impl.onCreate(null);
        } else {
            Log.e("AndroidApp", "restore or show Fragment without sdk inited!!!" + this + ", " + savedInstanceState);
            // Any non-null saved state lands here too, so a restored instance is closed rather
            // than rebuilt.
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super is not called; without impl there is no content view.
        return impl != null ? impl.onCreateView(inflater, container, savedInstanceState) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (impl != null) impl.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The platform dialog is used only when impl is unset; AbstractDialogFragment's default
        // builds its own Dialog.
        return impl != null ? impl.onCreateDialog(savedInstanceState) : super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (impl != null) impl.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (impl != null) impl.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (impl != null) impl.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (impl != null) impl.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (impl != null) impl.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (impl != null) impl.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (impl != null) impl.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (impl != null) impl.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (impl != null) impl.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (impl != null) impl.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (impl != null) impl.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (impl != null) impl.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (impl != null) impl.onHiddenChanged(hidden);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stripped after super has written the Bundle, so child-fragment state is never kept; impl
        // then adds its own entries.
        ensureBundleNoFragmentRestore(outState);
        if (impl != null) impl.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (impl != null) impl.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (impl != null) impl.onDismiss(dialog);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            // An exception, such as the IllegalStateException from committing after state is
            // saved, is printed, and -1 is returned instead of a back-stack id.
            return super.show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        // A platform fragment cannot be added through an androidx manager, so both androidx show
        // variants throw.
        throw new IllegalArgumentException("should never call this method via support Fragment");
    }

    @Override
    public int show(androidx.fragment.app.FragmentTransaction transaction, String tag) {
        throw new IllegalArgumentException("should never call this method via support Fragment");
    }

    @Override
    public void dismiss() {
        try {
            // Catches Throwable, so errors as well as exceptions from dismissing are only printed.
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public FragmentManager getAppFragmentManager() {
        // Only the platform managers are available here; the androidx getters below throw.
        return getFragmentManager();
    }

    @Override
    public FragmentManager getAppChildFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        throw new IllegalArgumentException("should never call this method via support Fragment");
    }

    @Override
    public androidx.fragment.app.FragmentManager getSupportChildFragmentManager() {
        throw new IllegalArgumentException("should never call this method via support Fragment");
    }
}
