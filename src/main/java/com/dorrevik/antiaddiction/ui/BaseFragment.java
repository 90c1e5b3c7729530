/*
 * Shared base for the SDK's dialogs, built on the platform DialogFragment. showFragment replaces
 * any fragment that has the same class tag and shows a new instance. onCreateView inflates the
 * layout id found under CONTENT_LAYOUT_ID_KEY, preferring the SDK's own inflater, and keeps the
 * result in contentView. onCreateDialog and onActivityCreated then remove the title, copy the
 * activity's system UI visibility, add dimming and a transparent background, and send the back key
 * to interceptBackKey. onStart and configuration changes size the window from getDialogSize.
 */
package com.dorrevik.antiaddiction.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.view.WindowCallbackWrapper;

import androidx.annotation.Nullable;

import com.dorrevik.antiaddiction.AntiAddictionSdk;
import com.dorrevik.antiaddiction.util.Util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public abstract class BaseFragment extends DialogFragment {
    public static final String CONTENT_LAYOUT_ID_KEY = "KEY_CONTENT_LAYOUT_ID";
    /**
     * Set by both onAttach overloads. The SDK-wide AntiAddictionSdk.appContext replaces the host
     * whenever it is non-null.
     */
    public Context context;

    // Fragment's child fragment manager field, reset on detach
    public static final Field childFragmentManagerField;

    static {
        // Looked up once per class load. If the field does not exist, the value stays null and
        // onDetach skips the reset.
        Field f = null;
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        childFragmentManagerField = f;
    }

    /**
     * 0 means there is no layout, and onCreateView then returns no view.
     */
    public int layoutId;

    @Nullable
    public View contentView;

    /**
     * The class name is the tag, so at most one earlier fragment of that class is found. It is
     * removed in the same transaction that shows the replacement. Any failure to construct or show
     * is printed and becomes null, which callers treat as the signal to retry later. The class
     * needs a no-argument constructor that can be called.
     */
    public static <T extends BaseFragment> T
    showFragment(Activity activity, Class<T> fragmentClass, Bundle args) {
        String tag = fragmentClass.getName();
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        Fragment previousFragment = fm.findFragmentByTag(tag);
        if (previousFragment != null) {
            fragmentTransaction.remove(previousFragment);
        }

        try {
            T instance = fragmentClass.getDeclaredConstructor().newInstance();
            if (args != null) {
                instance.setArguments(args);
            }
            instance.show(fragmentTransaction, tag);
            return instance;
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Read by onActivityCreated, onStart and onConfigurationChanged. By default the dialog dims at
     * 0.5, fills the screen and lets back close it.
     */
    public boolean shouldDim() {
        return true;
    }

    public float getDimAmount() {
        return 0.5F;
    }

    public int[] getDialogSize() {
        return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT};
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean interceptBackKey() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if(AntiAddictionSdk.appContext != null) {
            this.context = AntiAddictionSdk.appContext;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        if(AntiAddictionSdk.appContext != null) {
            context = AntiAddictionSdk.appContext;
        }


    }

    /**
     * Abstract, so every subclass must bind its own views.
     */
    @Override
    public abstract void
    onViewCreated(View view, @Nullable Bundle savedInstanceState);

    /**
     * Nulls the framework's private child manager field after detaching, so the fragment keeps no
     * reference to the old manager. Errors are printed and ignored.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (childFragmentManagerField != null) {
            try {
                childFragmentManagerField.set(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window starts out not focusable. The show listener set in onActivityCreated clears
        // this flag, so focus can reach the dialog only once it is on screen.
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Matches a full-screen activity in the dialog window. This runs before
        // super.onActivityCreated, which is where the dialog gets its content view.
        if(getDialog() != null && Util.isFullScreen(getActivity())) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onActivityCreated(savedInstanceState);
        if(getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            // The activity's flags are captured once and applied again each time the dialog window
            // gains focus.
            final int uiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            window.getDecorView().setSystemUiVisibility(uiVisibility);
            window.setCallback(new WindowCallbackWrapper(window.getCallback()){
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    super.onWindowFocusChanged(hasFocus);
                    if(hasFocus) {
                        window.getDecorView().setSystemUiVisibility(uiVisibility);
                    }
                }
            });
            // Dimming is only ever added here; a subclass that returns false keeps whatever the
            // theme sets.
            WindowManager.LayoutParams params = window.getAttributes();
            if(shouldDim()) {
                params.dimAmount = getDimAmount();
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Only the back key release is decided by interceptBackKey: true consumes it, false
            // lets the dialog handle it normally. Other keys are never consumed.
            getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_UP) {
                        return interceptBackKey();
                    }
                    return false;
                }
            });
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Make the window focusable once the dialog is shown
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        // Arguments are read on every call, so layoutId follows the latest bundle. Without
        // arguments, the field keeps its previous value.
        if(getArguments() != null) {
            layoutId = getArguments().getInt(CONTENT_LAYOUT_ID_KEY, 0);
        }
        if(layoutId == 0) {
            return null;
        }
        // The inflated view is cached and reused by later calls. It is inflated without a root and
        // detached from any old parent below, because a view can have only one parent.
        if(contentView == null) {
            LayoutInflater initInflater = AntiAddictionSdk.layoutInflater;
            if(initInflater != null) {
                contentView = initInflater.inflate(layoutId, null);
            } else {
                contentView = inflater.inflate(layoutId, null);
            }
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(getDialog() != null) {
            // Recomputed on rotation so that orientation-dependent sizes from subclasses take
            // effect.
            int[] size = getDialogSize();
            getDialog().getWindow().setLayout(size[0], size[1]);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() != null) {
            // Applied after super.onStart has shown the dialog, so the size from getDialogSize
            // replaces the window's default layout.
            int[] size = getDialogSize();
            getDialog().getWindow().setLayout(size[0], size[1]);
        }
    }
}
