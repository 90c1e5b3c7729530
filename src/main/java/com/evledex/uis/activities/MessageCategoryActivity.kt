/*
 * Shows one category of messages as a paged list, chosen by the type and title passed in the
 * launching intent. Pages are fetched with a cursor taken from the last loaded item, and the first
 * page replaces the list when its response arrives. Tapping a message marks it read on the server
 * and opens its link or game detail. Long-pressing shows a popup whose click deletes that message.
 * Every server result edits the shared items list in place and then notifies the adapter, so list
 * and adapter stay in step.
 */
package com.evledex.uis.activities

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.ktl.ui.KBaseListActivity
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.MessageItemTO
import com.evledex.tos.box.MessageListTO
import com.evledex.uis.adapters.MessageCategoryAdapter
import com.evledex.uis.dialog.MarkReadDialog
import com.evledex.uis.widget.CustomMessageLoadMoreView
import com.evledex.util.DlAppUri
import com.evledex.util.IntentHelper
import com.evledex.util.MessageManager
import com.evledex.util.ScreenUtil
import com.evledex.util.UiUtil
import com.evledex.util.onClick

class MessageCategoryActivity : KBaseListActivity<MessageItemTO>(),
        BaseQuickAdapter.OnItemChildClickListener {

    companion object {
        private const val PAGE_SIZE = 10

        const val EXTRA_MSG_TYPE = "extra_msg_type"
        const val EXTRA_TITLE = "extra_title"
    }

    /**
     * Lazy, so the intent is read on first use; defaults to 0 when the extra is missing, and is
     * sent with every mark, delete and load request.
     */
    private val msgType by lazy { intent.getIntExtra(EXTRA_MSG_TYPE, 0) }
    /**
     * Falls back to an empty string when absent; it becomes both the screen title and part of the
     * mark-all confirmation text.
     */
    private val msgTitle by lazy { intent.getStringExtra(EXTRA_TITLE) ?: "" }

    /**
     * Built once by createPopupWindow and reused for every long press; while it is null,
     * showPopupWindow returns without showing anything.
     */
    private var mPopupWindow: PopupWindow? = null

    /**
     * The clickable area inside the popup; each showPopupWindow call replaces its click listener,
     * so a click deletes the message that was long-pressed last.
     */
    private var mPopupLayout: View? = null

    /**
     * The popup is 120dp wide and wraps its content in height; being focusable and
     * outside-touchable lets a touch outside dismiss it.
     */
    private fun createPopupWindow() {
        //加载View
        val rootView = View.inflate(this, R.layout.k2, null)
        //对View进行处理
        mPopupLayout = rootView.findViewById(R.id.z6)
        //对layout的宽高赋值
        val width = ScreenUtil.dp2px(120f)
        //对布局进行设置
        val popupWindow = PopupWindow(rootView, width, ViewGroup.LayoutParams.WRAP_CONTENT)

        //设置点击窗口外消失
        popupWindow.isOutsideTouchable = true
        //获取popup的焦点
        popupWindow.isFocusable = true

        //将创建的对象赋值给全局变量
        mPopupWindow = popupWindow
    }

    private fun jump(url: String) {
        DlAppUri.openDeepLink(url)
    }

    /**
     * Asks for confirmation first, and sends the request only when the dialog's action runs.
     */
    private fun markAllRead() {
        val str = "确定将所有$msgTitle"
        MarkReadDialog(this, "${str}标记为已读吗？") {
            val callback = object : BaseObserver<ResponseTO<*>>(this) {
                override fun onError(e: Throwable) {
                    UiUtil.showToast("标记失败，请稍后重试")
                }

                override fun onNext(to: ResponseTO<*>) {
                    if (to.isSuccess) {
                        UiUtil.showToast("已将所有消息标记为已读")
                        // Only the items already loaded are updated locally instead of reloading,
                        // then the whole list is redrawn.
                        items.forEach { it.readStatus = 1 }
                        adapter.notifyDataSetChanged()
                    } else {
                        UiUtil.showToast(to.msg)
                    }
                }
            }

            MessageManager.getInstance().markAllRead(msgType, callback)
        }.show()
    }

    /**
     * Failure is silent; position is the row index at click time and is used only to redraw that
     * row.
     */
    private fun markRead(msg: MessageItemTO, position: Int) {
        val callback = object : BaseObserver<ResponseTO<*>>(this) {
            override fun onError(e: Throwable) {
            }

            override fun onNext(to: ResponseTO<*>) {
                if (to.isSuccess) {
                    msg.readStatus = 1
                    adapter.notifyItemChanged(position)
                }
            }
        }

        MessageManager.getInstance().markRead(msgType, msg.messageId, callback)
    }

    /**
     * Places the popup from the pressed view's window coordinates, lifted 30dp above its top edge,
     * so it appears over the row.
     */
    private fun showPopupWindow(source: View, msg: MessageItemTO, position: Int) {
        val popupWindow = mPopupWindow ?: return
        val pos = IntArray(2)
        source.getLocationInWindow(pos)
        val y_offset = ScreenUtil.dp2px(30f)
        popupWindow.showAtLocation(source, Gravity.TOP or Gravity.CENTER_HORIZONTAL, pos[0], pos[1] - y_offset)

        mPopupLayout?.setOnClickListener {
            popupWindow.dismiss()

            val callback = object : BaseObserver<ResponseTO<*>>(this@MessageCategoryActivity) {
                override fun onError(e: Throwable) {
                    UiUtil.showToast("删除失败，请稍后重试")
                }

                override fun onNext(to: ResponseTO<*>) {
                    if (to.isSuccess) {
                        // Removed by object and then notified at its current position in the list.
                        val index = items.indexOf(msg)
                        // An index of -1 means the message is no longer in the list, for example
                        // after a refresh, so nothing is removed.
                        if (index >= 0) {
                            items.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }
                    } else {
                        UiUtil.showToast(to.msg)
                    }
                }
            }

            // The message's read status is sent along with its id.
            MessageManager.getInstance()
                    .deleteMessage(msgType, msg.messageId, msg.readStatus, callback)
        }
    }

    /**
     * Replaces the base title bar with a custom header; the cast requires the header's params to
     * be FrameLayout params, and the top margin pushes it below the status bar.
     */
    override fun customTitleContainer(container: View?) {
        val vg = container as ViewGroup
        vg.removeAllViews()
        val headerView = layoutInflater.inflate(R.layout.d3, vg, false)
        vg.addView(headerView)
        val ibnMarkReadAll = findViewById<ImageView>(R.id.f)

        ibnMarkReadAll.onClick {
            // Mark-all does nothing while the list is empty.
            if (items.isEmpty()) return@onClick
            markAllRead()
        }

        findViewById<View>(R.id.g).setOnClickListener { onBackPressed() }

        val layoutParams = headerView.layoutParams as FrameLayout.LayoutParams
        val statusHeight = ScreenUtil.getStatusBarHeight(this)
        layoutParams.topMargin = statusHeight
        headerView.layoutParams = layoutParams
    }

    override fun getAdapter(): BaseQuickAdapter<MessageItemTO, BaseViewHolder> {
        return MessageCategoryAdapter(items)
    }

    override fun loadMore(page: Int) {
        // First page sends no cursor; later pages send the last loaded item's messageId and
        // pushStartTime as strings.
        val lastItem = if (page == pageFirst()) null else items.lastOrNull()?.messageId.toString()
        val time = if (page == pageFirst()) null else items.lastOrNull()?.pushStartTime.toString()

        val callback = object : BaseObserver<ResponseTO<MessageListTO>>(this) {
            override fun onNext(to: ResponseTO<MessageListTO>) {
                endLoading()
                // Clearing happens in the callback, so old rows stay visible until the first
                // page's response arrives.
                if (page == pageFirst() && items.size > 0) {
                    items.clear()
                }
                if (!to.isSuccess) {
                    refreshFailed()
                    // A failed first-page response has already cleared the items, so the adapter
                    // is told to redraw.
                    adapter.notifyDataSetChanged()
                    return
                }
                val dataList = to.data?.msgList

                if (dataList.isNullOrEmpty()) {
                    refreshOk(false)
                    return
                }
                items.addAll(dataList)
                // A full page means more may follow: 10 items keeps loading enabled, 7 ends it.
                refreshOk(dataList.size >= PAGE_SIZE)
            }

            override fun onError(e: Throwable) {
                endLoading()
                refreshFailed()
            }
        }

        SygNetService.loadMessages(msgType, lastItem, time, callback)

    }

    /**
     * Marks an unread message read before acting on whichever child was clicked; te opens game
     * detail by zone id, G5 opens the content link.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view == null) return
        val data = items.getOrNull(position) ?: return
        val view_id = view.id
        // Any readStatus other than 0 counts as read.
        val isRead = data.readStatus != 0
        if (!isRead) {
            markRead(data, position)
        }
        when (view_id) {
            R.id.te -> IntentHelper.startGameDetailWithSource(this,
                    data.zoneId.toInt(), 0)
            R.id.G5 -> {val url = data.contentUrl
                jump(url)}
        }
    }

    /**
     * Wires tap, child-tap and long-press handling onto the shared adapter; a plain tap opens the
     * content link only when it is non-empty.
     */
    override fun viewInit() {
        setTitle(msgTitle)
        refreshLayout.setBackgroundColor(resources.getColor(R.color.j))
        topPadding()
        adapter.setOnItemClickListener { _, _, position ->
            val data = items.getOrNull(position) ?: return@setOnItemClickListener

            if (data.readStatus == 0) { // not read
                markRead(data, position)
            }

            if (!TextUtils.isEmpty(data.contentUrl)) {
                val url = data.contentUrl
                jump(url)
            }
        }
        adapter.setEmptyView(layoutInflater.inflate(R.layout.Y2, null))
        adapter.onItemChildClickListener = this

        adapter.setOnItemLongClickListener { _, view, position ->
            val data = items.getOrNull(position) ?: return@setOnItemLongClickListener false

            showPopupWindow(view, data, position)
            // Returning true consumes the long press.
            true
        }
        adapter.setLoadMoreView(CustomMessageLoadMoreView())

        // Created last, after the listeners; a long press handled before this point shows nothing.
        createPopupWindow()
    }
}
