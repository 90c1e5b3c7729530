/*
 * Creates the fragment's content through a view binding of type VB instead of a layout id. If no
 * binding can be made, it logs the failure and falls back to inflating the layout from
 * BaseFragment.
 */
package com.evledex.uis.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evledex.util.ViewBindingUtil;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends BaseFragment {

    protected VB binding;

    @Override
    public void inflateContent(LayoutInflater inflater, ViewGroup container) {
        //baseBinding方式创建viewBinding
        binding = (VB) ViewBindingUtil.inflateBinding(this, getLayoutInflater());

        // When the binding is null, binding stays null and subclasses must not use it; the content
        // comes from getLayoutRes instead.
        if (binding == null) {
            Log.e("baseBinding", "cannot create viewBinding for " + getClass().getName());
            super.inflateContent(inflater, container);
            return;
        }

        // The binding root is added to the container passed in, which BaseFragment's onCreateView
        // supplies.
        container.addView(binding.getRoot());

    }

}
