/*
 * Hosts the app's main screen: a bottom tab bar whose positions 0, 1 and 2 swap in home, benefit
 * and user fragments, plus a floating newbie-task icon with a live countdown. init wires views,
 * EventBus, the install receiver, update checks, download restore and task loading in a fixed
 * order, and onDestroy undoes these registrations. The task icon is driven from three places: task
 * loading, tab switches and login or logout events all end in showTaskIcon or
 * scheduleTaskCountDown, which share one disposable so that at most one countdown ticks. The
 * companion exposes whether an instance is alive and a weak reference to the latest one.
 */
package com.evledex.uis.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evledex.R
import com.evledex.datas.AccountManager
import com.evledex.download.DownloadManager
import com.evledex.install.InstallUtil
import com.evledex.ktl.mvp.contract.MainContract
import com.evledex.ktl.ui.KBaseActivity
import com.evledex.ktl.util.FixedPulseManager
import com.evledex.ktl.util.FragmentCreater
import com.evledex.ktl.util.FragmentSwitcher
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.NewerTaskResultTO
import com.evledex.tos.events.LoginEvent
import com.evledex.tos.events.LogoutEvent
import com.evledex.tos.events.RedirectEvent
import com.evledex.tos.events.UpdateEvent
import com.evledex.uis.fragment.BenefitFragment
import com.evledex.uis.fragment.HomeFragment
import com.evledex.uis.fragment.UserFragment
import com.evledex.uis.widget.BottemTabLayout
import com.evledex.util.ADUtil
import com.evledex.util.CsSdkWrapper
import com.evledex.util.IntentHelper
import com.evledex.util.MessageManager
import com.evledex.util.RealNameVerifyManager
import com.evledex.util.ReportTaskUtil
import com.evledex.util.UiUtil
import com.evledex.util.UpdateUtil
import com.evledex.util.track.ActionTrackHelper
import com.evledex.video.VideoPlayHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : KBaseActivity(), MainContract.MainView, CsSdkWrapper.CsSdkStateListener {

    /**
     * Time in milliseconds of the last back press that only showed the exit toast; 0 means none
     * yet.
     */
    private var lastBackTime: Long = 0
    private var fragmentSwitcher: FragmentSwitcher? = null
    private lateinit var layoutTaskIcon: ViewGroup
    private lateinit var tvTaskTime: TextView
    private lateinit var layoutBottom: BottemTabLayout
    /**
     * Holds the running countdown so it can be cancelled before a new one starts and when the
     * activity is destroyed.
     */
    private var taskCountDownDisposable: Disposable? = null

    override fun hasCsSdkInitedWithMe() = true

    override fun initCsSdk(activity: Activity) {
        CsSdkWrapper.getInstance().init(activity)
    }

    override fun isSecureDependsOnLogin() = true

    private fun showAd() {
        ADUtil(this).showHomeAd()
    }

    /**
     * The icon is hidden up front and stays hidden on a network error; only a successful load can
     * show it again, through showTaskIcon.
     */
    private fun checkNewerTaskIsFinishAll() {
        if (!AccountManager.isLoggedIn(this)) {
            layoutTaskIcon.visibility = View.GONE
            return
        }
        layoutTaskIcon.visibility = View.GONE
        SygNetService.loadNewerTasks(object : BaseObserver<ResponseTO<NewerTaskResultTO>>(this) {
            override fun onError(e: Throwable) {
                layoutTaskIcon.visibility = View.GONE
            }

            override fun onNext(response: ResponseTO<NewerTaskResultTO>) {
                val to: NewerTaskResultTO? = response.data
                // Stores the loaded task list (possibly null) where showTaskIcon and the countdown
                // read it through ReportTaskUtil.
                ReportTaskUtil.setTasks(to?.taskList)
                this@MainActivity.showTaskIcon()
            }
        })
    }

    private fun checkUpdate() {
        UpdateUtil(this).checkUpdate { ->
            showAd()
        }
    }

    /**
     * Splits a second count into days, hours, minutes and seconds; for example 90061 gives "1天
     * 01:01:01" and 3725 gives "02:05" padded as "01:02:05" without a day part, while zero or
     * negative input gives an empty string.
     */
    private fun formatDeadline(deadline: Long): String {
        if (deadline <= 0) {
            return ""
        }
        val day = deadline / (24 * 3600)
        var left = deadline - day * 24 * 3600
        val hour = left / 3600
        left -= hour * 3600
        val minute = left / 60
        left -= minute * 60
        val second = left
        val ret: String
        if (day > 0) {
            ret = String.format("%d天 %02d:%02d:%02d", day, hour, minute, second)
        } else {
            ret = String.format("%02d:%02d:%02d", hour, minute, second)
        }
        return ret
    }

    override fun getLayoutRes() = R.layout.t

    /**
     * Views are initialised before checkNewerTaskIsFinishAll and the badge call, because both
     * touch lateinit views. initFragment runs first, so fragmentSwitcher is already set if
     * selecting a tab in initViews reaches switchFragment.
     */
    override fun init() {
        MAIN_CREATED = true
        EventBus.getDefault().register(this)
        fullScreen()
        InstallUtil.registerInstallReceiver(this)
        initFragment()
        initViews()
        initListener()
        checkUpdate()
        resumeDownload()
        checkNewerTaskIsFinishAll()

        // EventBus delivers only events posted after registration, so the last stored count event
        // is replayed by hand to set the initial badge.
        onMessageCountChangedEvent(MessageManager.lastCountChangedEvent)
        RealNameVerifyManager.getInstance().attach(this)
        initCsSdk(this)
        // Published last, so ref only points at an activity whose init has completed.
        ref = WeakReference(this)
    }

    private fun initFragment() {
        fragmentSwitcher = FragmentSwitcher(R.id.e0, 4, object : FragmentCreater {
            // Positions 0 and 1 map to the home and benefit fragments, and any other index falls
            // through to the user fragment.
            override fun createItem(index: Int): Fragment = if (index == 0) {
                            HomeFragment()
                        } else if (index == 1) {
                            BenefitFragment()
                        } else {
                            UserFragment()
                        }

            override fun showItem(fragment: Fragment) {}
        })
    }

    private fun initListener() {
        layoutTaskIcon.setOnClickListener { IntentHelper.startNewerTask(this, null) }
    }

    private fun initViews() {
        layoutTaskIcon = findViewById<ViewGroup>(R.id.B7)
        val taskView = layoutInflater.inflate(R.layout.p3, layoutTaskIcon, false)
        tvTaskTime = taskView.findViewById(R.id.Fc)
        layoutTaskIcon.addView(taskView)

        layoutBottom = findViewById<BottemTabLayout>(R.id.d0)
        val selectedColor = resources.getColor(R.color.h)
        val normalColor = resources.getColor(R.color.U)
        layoutBottom.addTab("游戏", selectedColor, normalColor, R.drawable.F5, R.drawable.G5)
        layoutBottom.addTab("福利", selectedColor, normalColor, R.drawable.H5, R.drawable.I5)
        layoutBottom.addTab("我的", selectedColor, normalColor, R.drawable.J5, R.drawable.K5)

        // The starting tab can be chosen by the launching intent and defaults to position 0.
        val pageIndex = intent.getIntExtra("page_index", 0)
        layoutBottom.setTabSelectedListener { position -> switchFragment(position) }
        layoutBottom.selectTab(pageIndex)
    }

    private fun resumeDownload() {
        DownloadManager.getInstance().restoreTasks(this)
    }

    /**
     * Passing false, or having no logged-in account, only cancels the current countdown. The
     * icon's visibility is left as it is in those cases.
     */
    private fun scheduleTaskCountDown(schedule: Boolean) {
        taskCountDownDisposable?.dispose()
        if (!schedule) {
            return
        }
        if (!AccountManager.isLoggedIn(this)) {
            return
        }
        val deadline = ReportTaskUtil.getRemainingNewbieSeconds()
        if (deadline <= 0) {
            layoutTaskIcon.visibility = View.GONE
            return
        }
        // interval emits 0, 1, 2 and so on, and take(deadline) stops after deadline ticks, so the
        // text counts down from deadline to 1. For deadline 3 it shows 00:00:03, 00:00:02 and
        // 00:00:01, and then completion hides the icon.
        taskCountDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(deadline)
                .map { left -> formatDeadline(deadline - left) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ txt -> tvTaskTime.text = txt }, {}, {
                    layoutTaskIcon.visibility = View.GONE
                })
    }

    /**
     * The icon is shown only on tab 0 while a newbie task is in progress; in every other case the
     * countdown is stopped as well.
     */
    private fun showTaskIcon() {
        if (layoutBottom.selectedIndex == 0 && ReportTaskUtil.isNewbieTaskInProgress()) {
            layoutTaskIcon.visibility = View.VISIBLE
            scheduleTaskCountDown(true)
        } else {
            layoutTaskIcon.visibility = View.GONE
            scheduleTaskCountDown(false)
        }
    }

    /**
     * Re-evaluates the task icon on every switch, because it belongs only to the first tab.
     * Positions 1 and 2 also record a tracking event.
     */
    private fun switchFragment(index: Int) {
        fragmentSwitcher?.switchFragment(index, supportFragmentManager.beginTransaction())
        showTaskIcon()
        when (index) {
            1 -> ActionTrackHelper.trackBenefitPageLookThrough()
            2 -> ActionTrackHelper.trackMineClick()
        }
    }

    /**
     * Leaving takes two presses within BACK_PRESS_THRESHOLD. A press at 0 ms shows the toast, and
     * one at 1500 ms exits and logs out. A press at 2500 ms instead shows the toast again and
     * restarts the window.
     */
    override fun onBackPressed() {
        // A handled video back press consumes the event and does not count toward the double-press
        // exit.
        if (VideoPlayHelper.handleOnBackPressed(this)) return
        val now = System.currentTimeMillis()
        if (now - lastBackTime <= BACK_PRESS_THRESHOLD) {
            super.onBackPressed()
            AccountManager.logout()
        } else {
            lastBackTime = now
            UiUtil.showToast("再按一次退出" + getString(R.string.e))
        }
    }

    /**
     * Undoes what init registered, marks the activity as no longer created and stops the countdown
     * so it cannot write to dead views.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        InstallUtil.unregisterInstallReceiver(this)
        ReportTaskUtil.clearTasks()
        MAIN_CREATED = false
        FixedPulseManager.oneMinutePulse.clearTask()
        DownloadManager.getInstance().stopAll()
        RealNameVerifyManager.getInstance().destroy()
        taskCountDownDisposable?.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent?) {
        checkNewerTaskIsFinishAll()
    }

    /**
     * Clears the stored tasks, hides the icon and cancels any countdown, so a logged-out user sees
     * no leftover timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent?) {
        ReportTaskUtil.clearTasks()
        layoutTaskIcon.visibility = View.GONE
        scheduleTaskCountDown(false)
    }

    /**
     * A sticky event is delivered even if it was posted before this activity registered. It is
     * removed after handling so it is not replayed on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRedirect(event: RedirectEvent) {
        event.start(this)
        EventBus.getDefault().removeStickyEvent(event)
        // The activity closes itself only when the redirect reports it was handled.
        if (event.handled) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdate(event: UpdateEvent?) {
        checkUpdate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCountChangedEvent(event: MessageManager.MessageCountChangedEvent) {
        // The event's contents are ignored; the badge on tab 2 is set to 1 or 0 from
        // MessageManager's current unread state.
        layoutBottom.setTabBadge(2, if (MessageManager.getInstance().hasUnreadMessages()) 1 else 0)
    }

    /**
     * Selects a tab from outside the activity and goes through the same listener path as a user
     * tap.
     */
    fun selectTab(index: Int) {
        layoutBottom.selectTab(index)
    }

    /**
     * MAIN_CREATED is set in init and cleared in onDestroy. ref is assigned at the end of init and
     * is not cleared here.
     */
    companion object {
        /**
         * JvmField convert to a field accessed by property .MAIN_CREATED
         * or a static field MAIN_CREATED
         */
        @JvmField
        var MAIN_CREATED = false

        /**
         * available when MainActivity is created
         */
        @JvmStatic
        var ref: WeakReference<MainActivity>? = null

        /**
         * Window in milliseconds within which a second back press exits.
         */
        private const val BACK_PRESS_THRESHOLD = 2000L
    }
}
