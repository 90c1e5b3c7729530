/*
 * Lists the message categories, and each row opens that category's list with its type and title.
 * The whole list comes from one request, and each load replaces the items and reports that there
 * are no further pages. The activity is registered on EventBus from onCreate until onDestroy, and
 * a message-count change redraws the existing rows without fetching again.
 */
package com.evledex.uis.activities

import android.graphics.Color
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.ktl.ui.KBaseListActivity
import com.evledex.nets.BaseObserver
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.MessageEntryListTO
import com.evledex.tos.box.MessageEntryTO
import com.evledex.uis.adapters.MessageCenterAdapter
import com.evledex.util.IntentHelper
import com.evledex.util.MessageManager
import com.evledex.util.ScreenUtil
import com.evledex.util.UiUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageCenterActivity : KBaseListActivity<MessageEntryTO>() {
    override fun getAdapter(): BaseQuickAdapter<MessageEntryTO, BaseViewHolder> {
        return MessageCenterAdapter(items)
    }

    override fun loadMore(page: Int) {
        val callback = object : BaseObserver<ResponseTO<MessageEntryListTO>>(this) {
            override fun onNext(to: ResponseTO<MessageEntryListTO>) {
                endLoading()
                val pageData = to.data
                // A missing data body is handled the same way as an unsuccessful response.
                if (!to.isSuccess || pageData == null) {
                    refreshFailed()
                    return
                }
                // The list is replaced as a whole, so refreshing never duplicates entries.
                items.clear()
                val dataList = pageData.dataList
                items.addAll(dataList)
                // Passing false turns off load-more because all entries arrive at once.
                refreshOk(false)
            }

            override fun onError(e: Throwable) {
                endLoading()
                refreshFailed()
            }
        }

        MessageManager.getInstance().getMessageEntries(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because it touches the adapter; it only rebinds the rows, so
     * new counts must already be readable from the entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCountChangedEvent(event: MessageManager.MessageCountChangedEvent) {
        adapter.notifyDataSetChanged()
    }

    override fun viewInit() {
        setTitle("消息中心")

        UiUtil.setCornerRadius(recyclerView, ScreenUtil.dp2px(8f))
        recyclerView.setBackgroundColor(Color.WHITE)
        refreshLayout.setBackgroundColor(resources.getColor(R.color.j))

        adapter.setEmptyView(layoutInflater.inflate(R.layout.Y2, null))
        // Opens the category named by the tapped entry's msgType type and title.
        adapter.setOnItemClickListener { _, _, position ->
            val data = items.getOrNull(position) ?: return@setOnItemClickListener

            IntentHelper.startMessageCategory(this@MessageCenterActivity,
                    data.msgType.type, data.msgType.title)
        }
    }
}
