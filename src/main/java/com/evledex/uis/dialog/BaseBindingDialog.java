/*
 * Base for dialogs whose content comes from a view binding. bindContentView inflates the binding
 * for the concrete subclass and returns the layout id. The setContentView override then uses the
 * binding's root in place of that id. onCreate sizes the window from getWidth and getHeight, which
 * subclasses may override. The binding must be assigned before setContentView(int) runs for its
 * root to be used. If inflation yields null, the layout id is inflated instead and binding stays
 * null.
 */
package com.evledex.uis.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.ktl.ui.KDialog;
import com.evledex.util.ScreenUtil;
import com.evledex.util.ViewBindingUtil;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingDialog<VB extends ViewBinding>  extends KDialog {

    protected VB binding;

    public BaseBindingDialog(@NonNull Context context) {
        this(context, R.style.g);
    }

    public BaseBindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * Inflation failure is only logged. The returned id keeps the layout-id fallback in
     * setContentView working.
     */
    @Override
    public final int bindContentView() {
        int layoutRes = getLayoutRes();
        binding = ViewBindingUtil.inflateBinding(this, getLayoutInflater());
        if (binding == null) {
            Log.e("baseBinding", "cannot create viewBinding for " + getClass().getName());
        }
        return layoutRes;
    }


    /**
     * Eighty percent of the screen width, e.g. a 1080 px screen gives 864 px.
     */
    public int getWidth() {
        return (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8f);
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    @Override
    public void initView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getWidth();
        params.height = getHeight();
        getWindow().setAttributes(params);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            super.setContentView(layoutResID);
        }
    }
}
