/*
 * Hosts an IDialogFragment delegate inside an androidx DialogFragment. Most lifecycle callbacks
 * run the superclass first and then forward to impl, if setImpl has set one, while the content
 * view and the dialog come entirely from impl. Restoration is blocked: the child-fragment state
 * key is removed from both saved and restoring bundles, and onCreate dismisses any instance that
 * is being restored or whose delegate reports the SDK as not ready. The androidx show and dismiss
 * calls swallow exceptions, and the framework android.app entry points throw.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SupportV4DialogFragment extends DialogFragment implements IDialogFragmentContainer {

    /**
     * Bundle key under which androidx saves a fragment's child fragment state; removing it stops
     * those children from being recreated.
     */
    static final String FRAGMENTS_TAG = "android:support:fragments";

    /**
     * Changes the bundle in place and returns the same object; null passes through unchanged.
     */
    private static Bundle ensureBundleNoFragmentRestore(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        return savedInstanceState;
    }

    protected IDialogFragment impl;

    private boolean isSdkInited() {
        // A null impl, or a delegate that does not implement SdkStatus, counts as ready.
        return impl instanceof SdkStatus ? ((SdkStatus) impl).isSdkInited() : true;
    }

    @Override
    public void setImpl(IDialogFragment impl) {
        this.impl = impl;
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.getLayoutInflater(savedInstanceState);
        // When the delegate returns null, the inflater from super is used.
        LayoutInflater over = impl != null ? impl.getLayoutInflater(savedInstanceState) : null;
        return over != null ? over : inflater;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (impl != null) {
            impl.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (impl != null) {
            impl.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (impl != null) {
            impl.onDestroy();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (impl != null) {
            impl.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (impl != null) {
            impl.onConfigurationChanged(newConfig);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super is not called, so with a null impl no content view is created and only the dialog
        // is shown.
        return impl != null ? impl.onCreateView(inflater, container, savedInstanceState) : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (impl != null) {
            impl.onDestroyView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (impl != null) {
            impl.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (impl != null) {
            impl.onAttach(activity);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The key is removed before super.onCreate sees the bundle, so restored child fragments
        // are never recreated.
        super.onCreate(ensureBundleNoFragmentRestore(savedInstanceState));
        // A restored instance or one created before the SDK is ready is dismissed right away
        if (savedInstanceState == null && isSdkInited()) {
            if (impl != null) {
                // The delegate receives the original bundle, which is always null on this branch.
                impl.onCreate(savedInstanceState);
            }
        } else {
            Log.e("SupportV4", "restore or show Fragment without sdk inited!!!" + this + ", " + savedInstanceState);
            // The delegate's onCreate is skipped on this path, and the fragment asks to be
            // dismissed.
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super.onViewCreated is not called; only the delegate receives this callback.
        if (impl != null) {
            impl.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (impl != null) {
            impl.onDetach();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (impl != null) {
            impl.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (impl != null) {
            impl.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (impl != null) {
            impl.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is removed after super has written the child state, so that state is never
        // saved; the delegate then writes its own entries into the same bundle.
        ensureBundleNoFragmentRestore(outState);
        if (impl != null) {
            impl.onSaveInstanceState(outState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (impl != null) {
            impl.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Framework android.app entry points are rejected outright; callers must use the androidx
        // overloads.
        throw new IllegalArgumentException("should never call this method via android app Fragment");
    }

    @Override
    public int show(android.app.FragmentTransaction transaction, String tag) {
        throw new IllegalArgumentException("should never call this method via android app Fragment");
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            // Any exception, for example a commit after state was saved, is printed and turned
            // into -1 instead of a back stack id.
            return super.show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        try {
            // Exceptions are printed and swallowed, so the caller gets no signal that the dialog
            // was not shown.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        // Exposes the androidx managers under the names IFragment declares.
        return super.getFragmentManager();
    }

    @Override
    public androidx.fragment.app.FragmentManager getSupportChildFragmentManager() {
        return super.getChildFragmentManager();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (impl != null) {
            impl.onAttach(context);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The whole dialog comes from the delegate; with no impl, null is returned.
        return impl != null ? impl.onCreateDialog(savedInstanceState) : null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (impl != null) {
            impl.onDismiss(dialog);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Catches Throwable, wider than the show methods catch, so errors raised while
            // dismissing are also only printed.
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
    public FragmentManager getAppChildFragmentManager() {
        throw new IllegalArgumentException("should never call this method via android app Fragment");
    }

    @Override
    public FragmentManager getAppFragmentManager() {
        throw new IllegalArgumentException("should never call this method via android app Fragment");
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Same fallback as getLayoutInflater: the delegate's inflater is used when it is not null.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater over = impl != null ? impl.onGetLayoutInflater(savedInstanceState) : null;
        return over != null ? over : inflater;
    }
}
