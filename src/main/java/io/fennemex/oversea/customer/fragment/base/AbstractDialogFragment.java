/*
 * Holds a dialog screen's logic apart from the Fragment that hosts it, so one implementation runs
 * under either an androidx or an android.app container. The constructor registers this object with
 * the container through setImpl. From then on the container forwards lifecycle callbacks to the
 * empty defaults here, which subclasses override. Calls the other way, such as arguments,
 * resources, the Activity, fragment managers, show and dismiss, go straight to the container, so
 * they behave as that container does.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 界面的实现部分。挂到 FragmentManager 上的是 container（androidx 或 android.app 的
 * DialogFragment），它把生命周期回调转到这里（默认什么都不做）；这里的操作和取值都交给 container。
 */
public abstract class AbstractDialogFragment implements IDialogFragment, SdkStatus {
    /**
     * The host fragment, fixed for this object's life; every delegating method below calls into
     * it.
     */
    protected final IDialogFragmentContainer container;

    public AbstractDialogFragment(IDialogFragmentContainer container) {
        this.container = container;
        // Runs before any subclass constructor body, so the container already holds this object
        // while subclass fields are still unset.
        container.setImpl(this);
    }

    public IDialogFragmentContainer getContainer() {
        return container;
    }

    /** container 是 androidx 的 Fragment */
    public boolean isSupportV4() {
        // Decided by the container's class: true for an androidx Fragment, false for others such
        // as AndroidAppDialogFragment.
        return container instanceof androidx.fragment.app.Fragment;
    }

    // ---- container 转来的回调 ----

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Returning null tells AndroidAppDialogFragment to keep the platform inflater.
        return null;
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        // Null here makes AndroidAppDialogFragment fall back to its own getLayoutInflater().
        return null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // AndroidAppDialogFragment returns this result unchanged, so without an override the
        // container creates no content view.
        return null;
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onAttach(Activity activity) {
    }

    @Override
    public void onAttach(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog on the container's Activity with the container's theme, so it
        // relies on the container being attached.
        return new Dialog(getActivity(), getTheme());
    }

    // ---- 交给 container ----

    @Override
    public void setArguments(Bundle args) {
        // Arguments are stored on the container fragment, not on this object.
        container.setArguments(args);
    }

    @Override
    public Bundle getArguments() {
        return container.getArguments();
    }

    @Override
    public void setRetainInstance(boolean retain) {
        container.setRetainInstance(retain);
    }

    @Override
    public boolean getRetainInstance() {
        return container.getRetainInstance();
    }

    @Override
    public boolean isRemoving() {
        return container.isRemoving();
    }

    @Override
    public boolean isAdded() {
        return container.isAdded();
    }

    @Override
    public String getString(int resId) {
        // Strings and resources come from the container, so they need it attached to a context.
        return container.getString(resId);
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        return container.getString(resId, formatArgs);
    }

    @Override
    public Resources getResources() {
        return container.getResources();
    }

    @Override
    public Activity getActivity() {
        // This is the container's Activity, which is null while the container is detached.
        return container.getActivity();
    }

    @Override
    public void startActivity(Intent intent) {
        container.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        container.startActivityForResult(intent, requestCode);
    }

    @Override
    public FragmentManager getAppFragmentManager() {
        // Which manager getters work depends on the container; AndroidAppDialogFragment throws for
        // the two androidx ones below.
        return container.getAppFragmentManager();
    }

    @Override
    public FragmentManager getAppChildFragmentManager() {
        return container.getAppChildFragmentManager();
    }

    @Override
    public androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        return container.getSupportFragmentManager();
    }

    @Override
    public androidx.fragment.app.FragmentManager getSupportChildFragmentManager() {
        return container.getSupportChildFragmentManager();
    }

    @Override
    public void dismiss() {
        // AndroidAppDialogFragment catches and prints anything thrown while dismissing.
        container.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        container.dismissAllowingStateLoss();
    }

    @Override
    public Dialog getDialog() {
        return container.getDialog();
    }

    @Override
    public boolean getShowsDialog() {
        return container.getShowsDialog();
    }

    @Override
    public void setShowsDialog(boolean showsDialog) {
        container.setShowsDialog(showsDialog);
    }

    @Override
    public int getTheme() {
        // Also supplies the theme that onCreateDialog above passes to the Dialog.
        return container.getTheme();
    }

    @Override
    public boolean isCancelable() {
        return container.isCancelable();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        container.setCancelable(cancelable);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // AndroidAppDialogFragment's setupDialog is empty, so there this call does nothing.
        container.setupDialog(dialog, style);
    }

    @Override
    public void setStyle(int style, int theme) {
        container.setStyle(style, theme);
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        // The container must accept this manager type; AndroidAppDialogFragment throws for the
        // androidx variants.
        container.show(manager, tag);
    }

    @Override
    public int show(androidx.fragment.app.FragmentTransaction transaction, String tag) {
        return container.show(transaction, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        container.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return container.show(transaction, tag);
    }
}
