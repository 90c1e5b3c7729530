/*
 * Builds a list of the user's games. It scans installed non-system apps, uploads their package
 * names to the server and keeps the matches the server returns. A single state value drives the
 * work: moveToState changes it and dispatchStateChanged reacts to each change. One move to
 * SCAN_DIRTY therefore cascades through a background scan, a remote fetch and finally FETCH_READY,
 * and observers are told Refreshing or Ready along the way. Login, logout and new installs push
 * the state back so the match runs again. init starts the cycle, and destroy resets it and cancels
 * pending work.
 */
package com.evledex.util

import android.content.pm.ApplicationInfo
import android.util.Log
import com.evledex.SygApp
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.InstalledAppListTO
import com.evledex.tos.box.UserGameTo
import com.evledex.tos.events.LoginEvent
import com.evledex.tos.events.LogoutEvent
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object MyGameManager {

    private val TAG = "myGameMgr"
    /**
     * Main-dispatched scope; destroy cancels only its children, so the scope stays usable for a
     * later init.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private val LOCAL_APPS = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Holds the last server match. A failed request empties it, so observers then receive Ready
     * with no games.
     */
    val matchedApps: MutableList<UserGameTo> = Collections.synchronizedList(mutableListOf<UserGameTo>())
    private val observers = ArrayList<MyGameObserver>()

    private var state = State.INIT

    /**
     * Runs after every state change. Its calls back into moveToState nest, so starting from
     * SCAN_DIRTY the chain runs synchronously until the scan is launched.
     */
    private fun dispatchStateChanged() {
        when (state) {

            State.SCAN_DIRTY -> {
                onScanDirty()
            }

            State.FETCH_DIRTY -> {
                onFetchDirty()
            }

            State.SCAN_READY -> {
                // A finished scan is followed at once by a remote match.
                moveToState(State.FETCH_DIRTY)
            }

            State.SCANNING,
            State.FETCHING -> {
                notifyRefreshing()
            }

            State.FETCH_READY -> {
                notifyDataReady()
            }

            else -> {
            }
        }
    }

    private fun invalidateRemote() {
        // Only a running or finished fetch is rewound; earlier states reach FETCH_DIRTY on their
        // own. Example: at FETCH_READY a login moves back to FETCH_DIRTY, and that move dispatches
        // a new fetch.
        if (state > State.FETCH_DIRTY) {
            moveToState(State.FETCH_DIRTY)
        }
    }

    private fun matchFromRemote() {
        SygNetService.uploadInstalledApps(LOCAL_APPS, object: BaseObserver<ResponseTO<InstalledAppListTO>>(MyGameManager){

            override fun onError(e: Throwable) {
                // A reset to INIT by destroy makes this late error fall through with no effect.
                if (state >= State.FETCHING) {
                    matchedApps.clear()
                    moveToState(State.FETCH_READY)
                }
            }

            override fun onNext(t: ResponseTO<InstalledAppListTO>) {
                // Null data or a null list leaves matchedApps empty, but the state still reaches
                // FETCH_READY.
                if (state >= State.FETCHING) {
                    matchedApps.clear()
                    t.data?.appList?.filterNotNull()?.let { matchedApps.addAll(it) }
                    moveToState(State.FETCH_READY)
                }
            }

        })
    }

    // Going back jumps straight to the target; going forward advances only one state at a time.
    internal fun moveToState(next: State) {
        var nextState: State? = null
        when {
            state == next -> {
                return
            }
            state > next -> {
                nextState = next
            }
            else -> {
                // A null next state stops the move. A different next state is still taken: a
                // request for FETCH_DIRTY from INIT only reaches the state right after INIT.
                nextState = State.valueOf(state.ordinal + 1)
                if (nextState == null) {
                    Log.i(TAG, "cannot move state from $state to $next")
                    return
                } else if (nextState != next) {
                    Log.i(TAG, "cannot move state from $state to $next , move to $nextState instead")
                }
            }
        }
        state = nextState
        Log.i(TAG, "move to state $state")
        // Dispatching from inside the move lets each state trigger the next step before this call
        // returns.
        dispatchStateChanged()
    }


    private fun notifyDataReady(target: MyGameObserver? = null) {
        Log.d(TAG, "notifyReady")
        if(target != null){
            // Each notification is posted as its own main-thread coroutine, so an observer hears
            // of it after the current state change returns, not inside it.
            scope.launch(Dispatchers.Main) {
                target.onMyGameEvent(Ready)
            }
            return
        }
        observers.forEach {
            scope.launch(Dispatchers.Main) {
                it.onMyGameEvent(Ready)
            }
        }
    }

    private fun notifyRefreshing(target: MyGameObserver? = null) {
        Log.d(TAG, "notifyRefreshing")
        if(target != null){
            scope.launch(Dispatchers.Main) {
                target.onMyGameEvent(Refreshing)
            }
            return
        }
        observers.forEach {
            scope.launch(Dispatchers.Main) {
                it.onMyGameEvent(Refreshing)
            }
        }
    }

    private fun onFetchDirty() {
        // The state becomes FETCHING before the request starts: its callbacks accept results only
        // while the state is at least FETCHING, and they may come on another thread at once.
        moveToState(State.FETCHING)
        matchFromRemote()
    }


    private fun onScanDirty() {
        // Likewise the scan keeps its result only once the state is SCANNING.
        moveToState(State.SCANNING)
        scanInstalledApp()
    }

    private fun scanInstalledApp() {
        scope.launch(Dispatchers.IO) {
            try {
                val appList = SygApp.getInstance().packageManager.getInstalledApplications(0)
                    .asSequence()
                    // skip system apps and updated system apps
                    .filter {
                        // Keeps an app only when neither system flag bit is set.
                        it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0
                    }
                    .map { it.packageName }
                    .toList()
                // Results are dropped if the scan was cancelled or destroy reset the state below
                // SCANNING.
                withContext(Dispatchers.Main) {
                    if (isActive && state >= State.SCANNING) {
                        LOCAL_APPS.clear()
                        LOCAL_APPS.addAll(appList)
                        moveToState(State.SCAN_READY)
                    }
                }
            } catch (e: CancellationException) {
                Log.e(TAG, "scanInstalledApp canceled")
            }
        }
    }

    fun destroy() {
        observers.clear()
        // State is set directly, so no dispatch runs; callbacks still in flight then fail their
        // state checks and drop their results.
        state = State.INIT
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        scope.coroutineContext.cancelChildren()
    }

    fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        scope.launch {
            // Scanning starts four seconds after init.
            delay(4000)
            moveToState(State.SCAN_DIRTY)
        }
        }

    fun onAppInstalled(pkgName: String) {
        // Nothing happens before the scan has finished or for a package that is already listed.
        // Example: at FETCH_READY a new package is added and the state goes back to FETCH_DIRTY,
        // so the upload includes it.
        if (state >= State.SCAN_READY && !LOCAL_APPS.contains(pkgName)) {
            Log.i(TAG, "appInstalled ${pkgName}, re-fetch from remote")
            LOCAL_APPS.add(pkgName)
            moveToState(State.FETCH_DIRTY)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        invalidateRemote()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        invalidateRemote()
    }

    fun peek(observer: MyGameObserver) {
        // Sends one observer the current status. In any state other than the ones listed below, it
        // receives nothing.
        when (state) {
            State.SCANNING,
            State.FETCHING -> {
                notifyRefreshing(observer)
            }

            State.FETCH_READY -> {
                notifyDataReady(observer)
            }

            else -> {
            }
        }
    }


    fun registerObserver(observer: MyGameObserver) {
        // A duplicate registration does nothing. A new observer gets the current status at once
        // through peek.
        if (!observers.contains(observer)) {
            observers.add(observer)
            peek(observer)
        }
    }

    fun unregisterObserver(observer: MyGameObserver) {
        observers.remove(observer)
    }
}
