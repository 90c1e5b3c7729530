/*
 * A dialog-capable base fragment that works through a container picked between the androidx and
 * the platform fragment flavour. instantiate loads a subclass by class name and hands it a
 * container that matches the context. onCreate builds a themed context, and resources, strings and
 * inflaters are then read from it. onActivityCreated, onStart and onConfigurationChanged shape the
 * dialog window from overridable hooks. onCreateView reuses a cached root view. Child
 * CommonDialogFragments show extra dialogs, and mLock guards the single progress-dialog slot.
 * Request codes are registered with ActivityResultHelper in onCreate, unregistered in onDestroy,
 * and the results come back through onHelperActivityResult.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.fragment.skin.SkinContextThemeWrapper;
import io.fennemex.oversea.customer.util.LogUtil;
import io.fennemex.oversea.customer.util.Util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public abstract class BaseFragment extends AbstractDialogFragment implements ActivityResultHelper.OnActivityResultListener {
    /**
     * Reflective handles on the private mChildFragmentManager field of the androidx and platform
     * Fragment classes; each stays null when its lookup fails.
     */
    private static final Field sChildFragmentManagerField;
    private static final Field sAppChildFragmentManagerField;

    static {
        Field f = null;
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Assigned after the try, so a missing field leaves null instead of failing class
        // initialisation.
        sChildFragmentManagerField = f;


        Field f2 = null;
        try {
            f2 = android.app.Fragment.class.getDeclaredField("mChildFragmentManager");
            f2.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        sAppChildFragmentManagerField = f2;
    }

    /**
     * Uses SupportV4DialogFragment when ctx is a FragmentActivity, otherwise
     * AndroidAppDialogFragment. The named class must declare a constructor taking
     * IDialogFragmentContainer. Any caught reflective failure is only printed and null is
     * returned, so callers must check the result.
     */
    public static BaseFragment instantiate(Context ctx, String path, @Nullable Bundle args) {
        final IDialogFragmentContainer container;
        if (ctx instanceof FragmentActivity) {
            container = new SupportV4DialogFragment();
        } else {
            container = new AndroidAppDialogFragment();
        }
        BaseFragment f = null;
        try {
            Class clazz = ctx.getClassLoader().loadClass(path);
            Constructor c = clazz.getDeclaredConstructor(IDialogFragmentContainer.class);
            f = (BaseFragment) c.newInstance(container);
            f.setArguments(args);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Set in onCreate to a SkinContextThemeWrapper. getContext, getResources, getString and the
     * inflater hooks all read it, so getResources and getString must not be called before
     * onCreate.
     */
    protected Context mContext;
    /**
     * Taken from the themed resources in onCreate and refreshed in onConfigurationChanged.
     */
    protected int orientation;

    protected View rootView;
    /**
     * Set in onDestroyView and never cleared here, so after the first view teardown every
     * onCreateView call inflates a new root view.
     */
    private boolean viewDestroyed;
    /**
     * Recomputed on each onCreateView; true when the root view was just built by onCreateRootView
     * rather than reused.
     */
    protected boolean needCreateView;

    /**
     * Holds at most one tracked progress dialog; showProgress replaces it and dismissProgress
     * clears it.
     */
    private CommonDialogFragment mProgressDialogFragment;
    private final Object mLock = new Object();

    public BaseFragment(IDialogFragmentContainer container) {
        super(container);
    }

    /**
     * When true, onActivityCreated replaces the window flags with FLAG_NOT_FOCUSABLE.
     */
    public boolean clickThrough() {
        return false;
    }

    public boolean dimBehind() {
        return true;
    }

    /**
     * Does nothing when detached from an activity. It removes the progress container through the
     * child manager of the matching flavour, committing with state loss so it also runs after
     * state is saved. If removal throws, the error is printed and the slot keeps its value.
     */
    public void dismissProgress() {
        if (getActivity() == null) {
            return;
        }
        // showProgress calls this while already holding mLock; Java monitors are reentrant, so the
        // nested entry does not block.
        synchronized (mLock) {
            try {
                if (mProgressDialogFragment != null) {
                    if (isSupportV4()) {
                        FragmentTransaction trx = getSupportChildFragmentManager().beginTransaction();
                        trx.remove((Fragment) mProgressDialogFragment.getContainer());
                        trx.commitAllowingStateLoss();
                    } else {
                        android.app.FragmentTransaction trx = getAppChildFragmentManager().beginTransaction();
                        trx.remove((android.app.Fragment) mProgressDialogFragment.getContainer());
                        trx.commitAllowingStateLoss();
                    }
                    mProgressDialogFragment = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Builds the progress dialog that showProgress wraps; it receives the host activity, the
     * message and the cancelable flag.
     */
    public abstract Dialog getProgressDialog(Activity act, String msg, boolean cancelable);

    /**
     * Acts only when shown as a dialog, by dismissing it; when embedded it only logs.
     */
    public void finish() {
        LogUtil.d("baseFrg", "finish " + getActivity() + ", dialog=" + getDialog()+", frg="+getClass().getName());
        if (getDialog() != null) {
            LogUtil.d("baseFrg", "dismiss instead of finish "+getClass().getName());
            dismiss();
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * dim behind the background, valid only inside show dialog
     *
     * @return dim amount
     */
    public float getDimAmount() {
        // Applied only when dimBehind() returns true.
        return 0.5f;
    }

    /**
     * Prefers an inflater for the themed mContext so layouts pick up the skin style, and falls
     * back to the superclass inflater if none is returned.
     */
    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.getLayoutInflater(savedInstanceState);
        LayoutInflater context = LayoutInflater.from(mContext);
        return context != null ? context : inflater;
    }

    /**
     * Return {x, y} to pin the window with top-left gravity at that offset; null or fewer than two
     * values keeps the default placement.
     */
    public int[] getLocationOffset() {
        return null;
    }

    /**
     * Codes to route through ActivityResultHelper; negative codes are skipped both when
     * registering and when unregistering.
     */
    public int[] getRequestCodes() {
        return null;
    }

    @Override
    public Resources getResources() {
        return mContext.getResources();
    }

    @Override
    public String getString(int id, Object... args) {
        return mContext.getString(id, args);
    }

    @Override
    public String getString(int id) {
        return mContext.getString(id);
    }

    /**
     * Values of 0 or below leave the theme's window animation unchanged.
     */
    public int getWindowAnimationStyle() {
        return 0;
    }

    /**
     * {width, height} passed to Window.setLayout in onStart and onConfigurationChanged; must hold
     * at least two values.
     */
    public int[] getWindowSize() {
        return new int[]{
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    /**
     * Chooses Theme_NoTitleBar instead of Theme_Dialog in onCreate.
     */
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // hide the status bar when the activity is full screen
        if (getDialog()!=null && Util.isFullScreen(getActivity())) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onActivityCreated(savedInstanceState);
        // All window customisation below runs only when this fragment is shown as a dialog.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            if (clickThrough()) {
                // Plain assignment discards flags already on lp, including FLAG_FULLSCREEN added
                // above; the dim flag is OR'd in afterwards.
                lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            if (dimBehind()) {
                lp.dimAmount = getDimAmount();
                lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }

            int animStyle = getWindowAnimationStyle();
            if (animStyle > 0) {
                lp.windowAnimations = animStyle;
            }
            int[] location = getLocationOffset();
            // Example: {100, 200} sets gravity LEFT|TOP with x=100 and y=200, so the window is
            // offset 100 px from the left and 200 px from the top.
            if (location != null && location.length >= 2) {
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.x = location[0];
                lp.y = location[1];
            }

            window.setAttributes(lp);
            // A transparent window background leaves only the root view's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Reacting only to ACTION_UP keeps one press from calling onBackPressed twice.
                    // Returning false lets the dialog's default back handling run.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        return onBackPressed();
                    }
                    return false;
                }
            });
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                }
            });

            // Touches outside the window never cancel the dialog.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * handles the back key
     *
     * @return true if consumed
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        LogUtil.d("baseFrg", getClass().getName() + " configChanged orientation = " + orientation);
        // Window size is reapplied so hooks that depend on orientation take effect.
        if (getDialog() != null) {
            int[] size = getWindowSize();
            getDialog().getWindow().setLayout(size[0], size[1]);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before super.onCreate, so it is already in place when the dialog is
        // built.
        if (isFullScreen()) {
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        }
        super.onCreate(savedInstanceState);
        // Looks up a style named dg_font_style in the host package; getIdentifier yields 0 when no
        // such style exists. getActivity must be non-null here.
        int styleId = getActivity().getResources().getIdentifier("dg_font_style", "style", getActivity().getPackageName());
        mContext = new SkinContextThemeWrapper(getActivity(), styleId);
        orientation = mContext.getResources().getConfiguration().orientation;
        int[] codes = getRequestCodes();
        // Each non-negative code is registered with this fragment as its listener.
        if (codes != null && codes.length > 0) {
            for (int code : codes) {
                if (code >= 0) {
                    ActivityResultHelper.register(code, this);
                }
            }
        }
    }

    /**
     * Final, so subclasses supply only onCreateRootView. The cached view is reused until
     * onDestroyView has run, and it is detached from any old parent first, because adding a view
     * that still has a parent throws IllegalStateException. onCreateRootView must not return null,
     * or getParent fails.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        needCreateView = false;
        if (rootView == null || viewDestroyed) {
            needCreateView = true;
        }
        if (needCreateView) {
            rootView = onCreateRootView(inflater, container, savedInstanceState);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Mirrors the registration in onCreate; getRequestCodes must return the same codes both
        // times or registrations remain.
        int[] codes = getRequestCodes();
        if (codes != null && codes.length > 0) {
            for (int i = 0; i < codes.length; i++) {
                int code = codes[i];
                if (code >= 0) {
                    ActivityResultHelper.unregister(code);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d("baseFrg", "onDetach " + getClass().getName());

        // For platform containers, the container's private child fragment manager is nulled by
        // reflection after detach. This is skipped when the static lookup failed, and any error is
        // only printed.
        if (!isSupportV4()) {
            if (sAppChildFragmentManagerField != null) {
                try {
                    sAppChildFragmentManagerField.set(container, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Same themed-inflater preference as getLayoutInflater, for the framework's
     * onGetLayoutInflater hook.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater context = LayoutInflater.from(mContext);
        return context != null ? context : inflater;
    }

    @Override
    public void onHelperActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("baseFrg", getClass().getName()+" onHelperActivityResult " + requestCode+", resultCode="+resultCode);
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hides the soft keyboard attached to rootView when the fragment becomes hidden, and again
        // in onPause.
        if (hidden) {
            Util.hideSoftInput(rootView);
        }
    }

    public abstract View onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onPause() {
        super.onPause();
        Util.hideSoftInput(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With the default {WRAP_CONTENT, WRAP_CONTENT}, the window sizes itself to its content on
        // every start.
        if (getDialog()!=null) {
            int[] size = getWindowSize();
            getDialog().getWindow().setLayout(size[0], size[1]);
        }
    }

    /**
     * Does nothing when detached from an activity, as does setResult.
     */
    public void sendBroadcast(Intent intent) {
        Context ctx = getActivity();
        if (ctx != null) {
            ctx.sendBroadcast(intent);
        }
    }

    public void setResult(int resultCode, Intent data) {
        Activity act = getActivity();
        if (act != null) {
            act.setResult(resultCode, data);
        }
    }

    public void showDialog(Dialog dlg, String tag) {
        showDialog(dlg, tag, null);
    }

    /**
     * In one transaction, removes any child fragment with the same tag and shows a new
     * CommonDialogFragment that wraps dlg. Its container flavour matches isSupportV4.
     */
    public void showDialog(Dialog dlg, String tag, DialogInterface.OnCancelListener cancelListener) {
        if (isSupportV4()) {
            FragmentManager fm = getSupportChildFragmentManager();
            Fragment old = fm.findFragmentByTag(tag);
            FragmentTransaction trx = fm.beginTransaction();
            if (old != null) {
                trx.remove(old);
            }
            IDialogFragmentContainer container = new SupportV4DialogFragment();
            CommonDialogFragment fragment = new CommonDialogFragment(container);
            if (cancelListener != null) {
                fragment.setOnCancelListener(cancelListener);
            }
            fragment.setDialog(dlg);
            fragment.show(trx, tag);
        } else {
            android.app.FragmentManager fm = getAppChildFragmentManager();
            android.app.Fragment old = fm.findFragmentByTag(tag);
            android.app.FragmentTransaction trx = fm.beginTransaction();
            if (old != null) {
                trx.remove(old);
            }
            IDialogFragmentContainer container = new AndroidAppDialogFragment();
            CommonDialogFragment fragment = new CommonDialogFragment(container);
            if (cancelListener != null) {
                fragment.setOnCancelListener(cancelListener);
            }
            fragment.setDialog(dlg);
            fragment.show(trx, tag);
        }
    }

    /**
     * Cancelable defaults to true.
     */
    public void showProgress(String msg, DialogInterface.OnCancelListener cancelListener) {
        showProgress(msg, cancelListener, true);
    }

    /**
     * Does nothing when detached. Under mLock it dismisses any current progress first, so only one
     * stays tracked. The dialog's class name is its fragment tag; for an
     * android.app.ProgressDialog the tag is "android.app.ProgressDialog".
     */
    public void showProgress(String msg,
                             DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        if (getActivity() == null) {
            return;
        }
        synchronized (mLock) {
            dismissProgress();
            Dialog progress = getProgressDialog(getActivity(), msg, cancelable);
            String className = progress.getClass().getName();
            if (isSupportV4()) {
                FragmentTransaction dialogTransaction = getSupportChildFragmentManager().beginTransaction();

                SupportV4DialogFragment container = new SupportV4DialogFragment();
                mProgressDialogFragment = new CommonDialogFragment(container);
                mProgressDialogFragment.setDialog(progress);
                mProgressDialogFragment.setCancelable(cancelable);
                mProgressDialogFragment.setOnCancelListener(cancelListener);
                mProgressDialogFragment.show(dialogTransaction, className);
            } else {
                android.app.FragmentTransaction dialogTransaction = getAppChildFragmentManager().beginTransaction();
                AndroidAppDialogFragment container = new AndroidAppDialogFragment();
                mProgressDialogFragment = new CommonDialogFragment(container);
                mProgressDialogFragment.setDialog(progress);
                mProgressDialogFragment.setCancelable(cancelable);
                mProgressDialogFragment.setOnCancelListener(cancelListener);
                mProgressDialogFragment.show(dialogTransaction, className);
            }
        }
    }
}
