/*
 * Base dialog that also acts as its own LifecycleOwner. onCreate inflates the layout from
 * bindContentView and runs initView, so observers see CREATED only after the views exist. It then
 * copies the owning activity's FLAG_SECURE state onto the dialog window. Detaching from the window
 * moves the registry to DESTROYED.
 */
package com.evledex.ktl.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class KDialog(context : Context,style : Int) : Dialog(context, style), LifecycleOwner{

    var lifeCycle = LifecycleRegistry(this)

    abstract fun bindContentView() : Int
    abstract fun initView()

    override fun getLifecycle(): LifecycleRegistry {
        return lifeCycle
    }

    /**
     * Looks at ownerActivity first, then the context itself, then one ContextWrapper layer. Any
     * deeper wrapping returns null, and the dialog window's flag is then left unchanged.
     */
    private fun getActivity(): Activity? {
        if (ownerActivity != null) {
            return ownerActivity
        } else if (context is Activity) {
            return context as Activity
        } else if (context is ContextWrapper && (context as ContextWrapper).baseContext is Activity) {
            return (context as ContextWrapper).baseContext as Activity
        }
        return null
    }

    /**
     *将activity的FLAG_SECURE同步到Dialog
     */
    private fun syncActivitySecureFlag() {
        val windows = window
        if (windows != null) {
            val activity = getActivity()
            if (activity != null) {
                val activityWindow = activity.window
                if (activityWindow != null) {
                    val activityFlags = activityWindow.attributes.flags
                    // Example: if the activity's flags include FLAG_SECURE, the AND is non-zero
                    // and the dialog gets the flag. Otherwise the flag is cleared so the dialog
                    // matches the activity.
                    if ((activityFlags and WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                        windows.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    } else {
                        windows.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindContentView())
        initView()
        lifeCycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        syncActivitySecureFlag()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeCycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
