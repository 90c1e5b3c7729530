/*
 * Variant of BaseActivity whose content comes from a ViewBinding made by ViewBindingUtil and
 * exposed to subclasses as binding.
 */
package com.evledex.uis.activities;

import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.evledex.util.ViewBindingUtil;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends BaseActivity {

    protected VB binding;

    @Override
    public View inflateContent() {
        binding = (VB) ViewBindingUtil.inflateBinding(this, getLayoutInflater());
        // When no binding can be made, logs the failure and falls back to the getLayoutRes layout,
        // leaving binding null.
        if (binding != null) {
            return binding.getRoot();
        }
        Log.e("baseBinding", "cannot create viewBinding for " + getClass().getName());
        return super.inflateContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
