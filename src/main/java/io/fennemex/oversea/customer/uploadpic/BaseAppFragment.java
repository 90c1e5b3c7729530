/*
 * Base for full-window dialog fragments whose layout id arrives in the arguments. show() replaces
 * any instance tagged with the class name by a new one built through its no-argument constructor.
 * onCreate picks a theme, or dismisses the fragment when it is being restored or the SDK context
 * is missing, and onCreateView inflates the layout once. onActivityCreated copies the host
 * activity's system UI flags onto the dialog window, wraps its callback to reapply them on focus,
 * and sets dim, cutout and back-key handling. onStart and onConfigurationChanged size the window
 * from getWindowSize(), and subclasses supply onViewCreated and may override the dim, size,
 * full-screen and back hooks.
 */
package io.fennemex.oversea.customer.uploadpic;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.view.WindowCallbackWrapper;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.util.LogUtil;
import io.fennemex.oversea.customer.util.Resource;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * 所有的 Fragment
 */
// 强制添加layout id, 显示必要的参数
abstract class BaseAppFragment extends DialogFragment {
    //静止fragment保存状态,然后出问题
    static final String FRAGMENTS_TAG = "android:fragments";
    /**
     * Arguments key holding the layout resource id; onCreateView treats a missing or zero value as
     * no view.
     */
    public static final String KEY_CONTENT_LAYOUT_ID = "KEY_CONTENT_LAYOUT_ID";

    /**
     * Stays null when the field is not found, in which case onDetach skips the reset.
     */
    private static final Field sAppChildFragmentManagerField;

    static {
        Field f = null;
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        sAppChildFragmentManagerField = f;
    }

    protected int contentId;//对应 dgcs_xxx_layout.xml
    @Nullable
    protected View contentView;
    /**
     * Snapshot of the host activity's decor flags, taken in onActivityCreated and reapplied to the
     * dialog so both share the same system bar state.
     */
    protected int activitySystemUiVisibility;
    protected Context context;

    private static Bundle ensureBundleNoFragmentRestore(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.remove(FRAGMENTS_TAG);
        }

        return savedInstanceState;
    }

    private boolean isSdkInitialized() {
        return Resource.getContext() != null && Resource.getResources() != null;
    }

    /**
     * 基础显示方法
     */
    public static <T extends BaseAppFragment> T show(Activity activity, Class<T> frgCls, Bundle bundle) {
        String clsName = frgCls.getName();
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();

        Fragment frg = fm.findFragmentByTag(clsName);
        if (frg != null) {
            trans.remove(frg);
        }

        try {
            // Needs a public no-argument constructor; any reflective failure is printed and the
            // method returns null, so callers must null-check.
            T fragment = frgCls.getDeclaredConstructor().newInstance();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            // show() adds the new fragment and commits the same transaction that removed the old
            // one, so at most one instance per class tag remains.
            fragment.show(trans, clsName);
            return fragment;
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public abstract void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    public boolean dimBehind() {
        return true;
    }

    public float getDimAmount() {
        return 0.5f;
    }


    private Window.Callback defaultWindowCallback;

    /**
     * Built once and cached; later calls return the same wrapper and ignore their argument. Needs
     * getDialog() to be non-null.
     */
    public Window.Callback getWindowCallback(final Window.Callback back) {
        if (defaultWindowCallback == null) {
            final Window window = this.getDialog().getWindow();

            defaultWindowCallback = new WindowCallbackWrapper(back) {

                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    super.onWindowFocusChanged(hasFocus);

                    if (hasFocus) {//since hide and restore
                        window.getDecorView().setSystemUiVisibility(activitySystemUiVisibility);
                    }
                }
            };
        }
        return defaultWindowCallback;
    }

    /**
     * Returns {width, height} for Window.setLayout; onStart and onConfigurationChanged read it.
     */
    public int[] getWindowSize() {
        return new int[]{
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT};
    }

    /**
     * True only on API 28+ with an attached activity whose window uses short-edges cutout mode;
     * the dialog then copies that mode.
     */
    public final boolean hostActivityNotchSupport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (this.getActivity() == null) return false;

            return this.getActivity().getWindow().getAttributes().layoutInDisplayCutoutMode
                    == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        } else {
            return false;
        }
    }

    public boolean isFullScreen() {
        return true;//default is full screen
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before the dialog window is touched, so the first setSystemUiVisibility below can
        // mirror it.
        activitySystemUiVisibility = this.getActivity().getWindow().getDecorView().getSystemUiVisibility();

        Dialog dlg = this.getDialog();
        Window wind = dlg != null ? dlg.getWindow() : null;
        if (wind != null) {
            wind.getDecorView().setSystemUiVisibility(activitySystemUiVisibility);

            Window.Callback back = getWindowCallback(wind.getCallback());
            if (back != null) {
                wind.setCallback(back);
            }

            WindowManager.LayoutParams wl = wind.getAttributes();
            if (dimBehind()) {// 部分Fragment 不支持
                wl.dimAmount = getDimAmount();
                wl.flags = wl.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && hostActivityNotchSupport()) {
                wl.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }

            wind.setAttributes(wl);
            // Fully transparent background, so only the inflated layout is drawn over the dim.
            wind.setBackgroundDrawable(new ColorDrawable(0x00000000));

            dlg.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(android.content.DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Only the key-up is routed to onBackPressed; returning true consumes it,
                        // while key-down and other keys return false and get default handling.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            return onBackPressed(); // 是否拦截返回键
                        }
                    }
                    return false;
                }
            });

            final Window w = wind;

            //设置对话框外不允许点击并让back作用于当前fragment
            dlg.setCanceledOnTouchOutside(false);
            dlg.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // the window is made focusable only once it is shown
                    w.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public boolean onBackPressed() {//default is not handled!!!
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (getDialog() != null) {
            int[] size = getWindowSize();
            // Reapplies getWindowSize() after a configuration change, as onStart does when the
            // fragment starts.
            getDialog().getWindow().setLayout(size[0], size[1]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stripped bundle keeps saved child fragments from being restored.
        super.onCreate(ensureBundleNoFragmentRestore(savedInstanceState));

        // A non-null bundle means a restore; that case, like a missing SDK context or resources,
        // logs and dismisses instead of styling.
        if (savedInstanceState == null && isSdkInitialized()) {
            if (isFullScreen()) {
                this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            } else {
                this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
            }
        } else {
            Log.e("BaseFrag", "restore or show Fragment without sdk inited!!! " + this + ", " + savedInstanceState);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window starts not focusable; the OnShowListener set in onActivityCreated clears the
        // flag.
        dlg.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dlg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Re-read on every view creation; without arguments the field keeps its previous
            // value.
            contentId = getArguments().getInt(KEY_CONTENT_LAYOUT_ID, 0);
        }
        if (contentId == 0) {
            LogUtil.e("baseFrg", "onCreateView contentId==0");
            return null;
        }
        if (contentView == null) {
            // Inflated once and reused on later onCreateView calls; with a null root, the XML
            // root's layout params are not applied from a parent.
            contentView = inflater.inflate(contentId, null);
        }
        // A reused view may still hang from its old container, and a view with a parent cannot be
        // added again, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    // clear the child fragment manager via reflection so a detached fragment keeps no stale state
    @Override
    public void onDetach() {
        super.onDetach();

        if (sAppChildFragmentManagerField != null) {
            try {
                // Any failure while clearing the field is printed and ignored.
                sAppChildFragmentManagerField.set(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            int[] size = getWindowSize();
            getDialog().getWindow().setLayout(size[0], size[1]);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The context is set in both onAttach overloads, so it is filled whichever one the
        // platform calls.
        context = activity;
    }
}
