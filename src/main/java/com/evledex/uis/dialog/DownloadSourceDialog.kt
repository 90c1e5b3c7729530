/*
 * Shows a game's download sources in a bottom sheet list backed by DownloadSourceAdapter, taking
 * the first list from the KEY_LIST argument. onViewCreated builds the list and registers this
 * fragment with EventBus and InstallUtil, and onDestroy undoes both. While the sheet is open, a
 * ResDetailRefreshEvent replaces the list. Install results and onResume version checks rebind
 * matching rows, and download status events recount downloads to toggle the divider. A login
 * watermark is laid over the root view on API 23 and up.
 */
package com.evledex.uis.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.evledex.R
import com.evledex.databinding.DialogDownloadSourcesBinding
import com.evledex.datas.AccountManager
import com.evledex.download.DownloadManager
import com.evledex.install.InstallCallback
import com.evledex.install.InstallUtil
import com.evledex.nets.BaseObserver
import com.evledex.tos.box.GameResourcePlatformTO
import com.evledex.tos.events.DownloadStatusChangeEvent
import com.evledex.tos.events.ResDetailRefreshEvent
import com.evledex.uis.widget.WaterMarkDrawable
import com.evledex.util.DialogHelper
import com.evledex.util.IntentHelper
import com.evledex.util.LOG
import com.evledex.util.ScreenUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 游戏下载来源列表
 */
class DownloadSourceDialog : BaseBottomSheetDialogFragment(), InstallCallback {
    private lateinit var binding: DialogDownloadSourcesBinding
    /**
     * Kept in step with the adapter's data, so an index found here is the row index to notify. It
     * is null only before onViewCreated runs.
     */
    private var resources: List<GameResourcePlatformTO>? = null

    private fun applyWaterMark() {
        // The foreground is only set on API 23 and up. A logged-out state clears any watermark set
        // by an earlier call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val login = AccountManager.isLoggedIn(context)
            if (login) {
                binding.rootLayout.foreground = WaterMarkDrawable(
                    context,
                    listOf(AccountManager.getLoginAccount()),
                    30, 13
                )
            } else {
                binding.rootLayout.foreground = null
            }
        }
    }

    private fun judgeHasDownloadTask() {
        DownloadManager.getInstance()
            .countDownloads()
            .subscribe(object : BaseObserver<Int>(this) {
                override fun onError(e: Throwable) {
                    // a failed count leaves the indicator unchanged
                }

                override fun onNext(integer: Int) {
                    // Any counted download shows the divider, and a count of zero hides it with
                    // GONE.
                    binding.divider.visibility = if (integer > 0) View.VISIBLE else View.GONE
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadStatusChanged(event: DownloadStatusChangeEvent?) {
        judgeHasDownloadTask()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDownloadSourcesBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        InstallUtil.removeInstallListener(this)
    }

    override fun onInstallFailed(packageName: String) {
        // Every row whose package name matches is rebound, so duplicate packages all refresh, and
        // a null list does nothing.
        resources?.forEachIndexed { index, resource ->
            if (resource.packageName == packageName) {
                binding.sourceList.adapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onInstallSuccess(packageName: String) {
        resources?.forEachIndexed { index, resource ->
            if (resource.packageName == packageName) {
                binding.sourceList.adapter?.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResDetailRefreshEvent(event: ResDetailRefreshEvent) {
        // The field and the adapter get the same new list together, which keeps the install
        // callbacks indexing the right rows.
        resources = event.detail.downloadAppList
        (binding.sourceList.adapter as? DownloadSourceAdapter)?.setNewData(resources)
        applyWaterMark()
    }

    override fun onResume() {
        super.onResume()
        // Each source whose compareVersion result is 1 is reported through
        // InstallUtil.onPackageInstalled, and any other result leaves it alone.
        resources?.forEach { res ->
            if (InstallUtil.compareVersion(
                    context,
                    res.packageName,
                    res.gameVersionCode,
                    res.gameVersion
                )
                == 1
            ) {
                InstallUtil.onPackageInstalled(res.packageName)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // A missing argument is logged and replaced with an empty list. This keeps the non-null
        // assertion below valid and lets the empty view appear.
        resources = arguments?.getParcelableArrayList<GameResourcePlatformTO>(KEY_LIST)
        if (resources == null) {
            LOG.logError("downloadSource", "empty downloadSource")
            resources = emptyList()
        }

        //init recycleview
        binding.sourceList.layoutManager = LinearLayoutManager(activity)
        val sourceAdapter = DownloadSourceAdapter(
            resources!!
        )
        val emptyView =
            View.inflate(requireContext(), R.layout.layout_empty_view, null)
        val emptyText =
            emptyView.findViewById<TextView>(R.id.empty_text)
        emptyText.text = "暂不提供下载~"
        emptyText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_empty_download,
            0, 0
        )
        sourceAdapter.setEmptyView(emptyView)
        binding.sourceList.adapter = sourceAdapter
        val dividerDecoration =
            SimpleDividerDecoration(ScreenUtil.dp2px(1f), getResources().getColor(R.color.divider_color))
        binding.sourceList.addItemDecoration(dividerDecoration)

        //listener
        binding.topImage.setOnClickListener { dismiss() }
        binding.bottomImage.setOnClickListener { IntentHelper.startDownloadManager(activity) }
        binding.titleText.setOnClickListener {
            // With no sources, the contact dialog gets the default zone 0 and title. Otherwise the
            // first source supplies both. Its callback closes this sheet.
            var zoneId = 0
            var title = ""
            val res = resources?.getOrNull(0)
            if (res != null) {
                zoneId = res.zoneId
                title = res.gameName
            }
            DialogHelper.showContactDialogWithCallback(activity, 2, zoneId, title)
            { dismiss() }
        }
        //install result callback
        InstallUtil.addInstallListener(this)
        // The install listener above is added only after the adapter is attached. The first
        // download count and the watermark are applied here.
        judgeHasDownloadTask()
        applyWaterMark()
    }

    companion object {
        /**
         * Arguments key under which callers must put a parcelable ArrayList of
         * GameResourcePlatformTO.
         */
        const val KEY_LIST = "list"
    }
}
