/*
 * Base fragment that inflates the subclass's ViewBinding and adds its root to the container. When
 * no binding can be made, it falls back to the parent's own inflation.
 */
package com.evledex.ktl.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evledex.util.ViewBindingUtil

abstract class KBaseBindingFragment<VB : ViewBinding> : KBaseFragment() {
    /**
     * binding is assigned only on success; reading it after the fallback path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    override fun inflateContent(inflater: LayoutInflater?, root: ViewGroup) {
        val vb = ViewBindingUtil.inflateBinding(this, this.layoutInflater) as VB?
        if (vb == null) {
            Log.e("baseBinding", "cannot create viewBinding for ${this.javaClass.name}")
            super.inflateContent(inflater, root)
            return
        }
        binding = vb
        root.addView(binding.root)
    }

}
