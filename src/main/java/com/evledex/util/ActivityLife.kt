/*
 * Process-wide registry fed by activity lifecycle callbacks: each created activity is appended to
 * a list and removed when destroyed, and the most recently resumed one is held through a weak
 * reference. Lookups skip finishing activities and fall back from the resumed activity to the
 * newest live entry.
 */
package com.evledex.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.evledex.uis.activities.MainActivity
import java.lang.ref.WeakReference

/**
 * 活动栈：按创建顺序记录未销毁的 Activity，并记住最近 resume 的那个。
 */
object ActivityLife : Application.ActivityLifecycleCallbacks {
    private val stack = mutableListOf<Activity>()
    private var resumed: WeakReference<Activity>? = null

    @JvmStatic
    fun init(app: Application) {
        // Registering twice would record every activity twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The last resumed activity while it is not finishing, else the top of the stack; null when
     * none is alive.
     */
    @JvmStatic
    val foregroundActivity: Activity?
        get() = resumed?.get()?.takeUnless { it.isFinishing } ?: stack.lastOrNull { !it.isFinishing }

    @JvmStatic
    fun getMainActivity(): MainActivity? = stack.lastOrNull { it is MainActivity && !it.isFinishing } as MainActivity?

    @JvmStatic
    fun finishNonMainActivities() {
        // filter copies the matching entries first, so the loop never walks the live stack that
        // onActivityDestroyed removes from; MainActivity instances are left open.
        stack.filter { it !is MainActivity }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(activity)
        // Clears the weak reference only when it points at this activity, so a newer resumed
        // activity stays recorded.
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
