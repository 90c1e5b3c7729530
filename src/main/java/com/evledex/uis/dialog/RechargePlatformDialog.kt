/*
 * Bottom sheet listing the recharge platforms passed in arguments under KEY_LIST, shown through
 * RechargePlatformAdapter with an empty-state view when the list is empty. While its view exists
 * it is registered on EventBus, and each ResDetailRefreshEvent swaps in the new download list. It
 * also redraws the login watermark. A contact button uses the first platform's zone and game name
 * to open the contact dialog.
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
import com.evledex.databinding.DialogRechargePlatformBinding
import com.evledex.datas.AccountManager
import com.evledex.tos.box.GameResourcePlatformTO
import com.evledex.tos.events.ResDetailRefreshEvent
import com.evledex.uis.widget.WaterMarkDrawable
import com.evledex.util.DialogHelper
import com.evledex.util.LOG
import com.evledex.util.ScreenUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargePlatformDialog : BaseBottomSheetDialogFragment() {
    /**
     * This is null until onViewCreated runs. Afterwards it always holds a list, replaced on each
     * refresh event.
     */
    private var resources: List<GameResourcePlatformTO>? = null

    /**
     * This is assigned in onCreateView. Registration waits until onViewCreated, so the event
     * handler never touches it before it exists.
     */
    private lateinit var binding: DialogRechargePlatformBinding

    private fun applyWaterMark() {
        // View.setForeground is only available from API 23, so older devices get no watermark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AccountManager.isLoggedIn(context)) {
                binding.rootLayout.setForeground(
                    WaterMarkDrawable(
                        context,
                        listOf(AccountManager.getLoginAccount()),
                        30,
                        13
                    )
                )
            } else {
                // The foreground is cleared when logged out, so a watermark from an earlier login
                // does not stay after a refresh.
                binding.rootLayout.setForeground(null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogRechargePlatformBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onViewCreated, so no events reach a destroyed
        // binding.
        EventBus.getDefault().unregister(this)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResDetailRefreshEvent(event: ResDetailRefreshEvent) {
        resources = event.detail.downloadAppList
        (binding.recyclerView1.adapter as? RechargePlatformAdapter)?.setNewData(resources)
        applyWaterMark()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // repeated view creation.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 初始化数据源
        this.resources = arguments?.getParcelableArrayList<GameResourcePlatformTO>(KEY_LIST)
        if (resources == null) {
            LOG.logError("downloadSource", "empty downloadSource")
            // Falling back to an empty list lets the adapter show the "暂不提供充值~" empty view instead
            // of failing at the !! below.
            resources = emptyList()
        }

        // recycleview
        binding.recyclerView1.layoutManager = LinearLayoutManager(activity)
        // 绑定适配器
        val adapter = RechargePlatformAdapter(resources!!)
        val view1 = View.inflate(requireContext(), R.layout.X2, null)
        val text = view1.findViewById<TextView>(R.id.Q7)
        text.setText("暂不提供充值~")
        text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.O4, 0, 0)
        adapter.setEmptyView(view1)
        binding.recyclerView1.setAdapter(adapter)

        binding.recyclerView1.addItemDecoration(
            SimpleDividerDecoration(
                ScreenUtil.dp2px(1f), getResources().getColor(R.color.k)
            )
        )
        // 关闭
        binding.imageView1.setOnClickListener { _ ->
            dismiss()
        }
        // 联系客服
        binding.textView1.setOnClickListener { _ ->
            var zoneId = 0
            // Only the first platform is used. With no platforms, the zone is 0 and the game name
            // is empty.
            val gameName: String
            val game = resources?.getOrNull(0)
            if (game != null) {
                zoneId = game.zoneId
                gameName = game.gameName
            } else {
                gameName = ""
            }

            DialogHelper.showContactDialogWithCallback(
                activity, 1, zoneId, gameName
            ) {
                this.dismiss()
            }
        }
        applyWaterMark()
    }

    companion object {
        const val KEY_LIST = "list"
        /**
         * The adapter reads and writes this preference key to show the recharge tips dialog at
         * most once a day.
         */
        const val KEY_LAST_CLICK_RECHARGE = "key_last_click_recharge"
    }


}
