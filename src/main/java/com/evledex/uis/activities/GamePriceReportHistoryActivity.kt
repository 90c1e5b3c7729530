/*
 * Lists price report history records page by page and lets a record with status 1 be withdrawn
 * through a popup. loadData fetches pages using the last loaded record's id as a cursor and fills
 * the inherited items list. init makes a tap open a record's detail unless it has status 7, and a
 * long press call showPopupWindow. The popup is built once in createPopupWindow and must exist
 * before showPopupWindow can show it. A successful withdrawal sets the record to status 7 and
 * refreshes that row.
 */
package com.evledex.uis.activities

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.PriceReportHistoryListTO
import com.evledex.tos.box.PriceReportHistoryTO
import com.evledex.util.IntentHelper
import com.evledex.util.ScreenUtil
import com.evledex.util.UiUtil

class GamePriceReportHistoryActivity : BaseListActivity<PriceReportHistoryTO>() {
    /**
     * Clickable area inside the popup; its click listener is replaced on each show.
     */
    private var mPopupLayout: View? = null
    private var mPopupWindow: PopupWindow? = null

    /**
     * Builds the popup once; being focusable and outside-touchable lets a tap elsewhere dismiss
     * it.
     */
    private fun createPopupWindow() {
        val view = View.inflate(this, R.layout.z2, null)
        mPopupLayout = view.findViewById(R.id.u9)
        val mPopupWindow = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT)
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isFocusable = true
        this.mPopupWindow = mPopupWindow
    }

    /**
     * Does nothing until createPopupWindow has run. The y offset puts the popup 44dp above the top
     * of the pressed row, in window coordinates.
     */
    private fun showPopupWindow(view: View, item: PriceReportHistoryTO, position: Int) {
        val popupWindow = mPopupWindow ?: return
        val location = IntArray(2)
        view.getLocationInWindow(location)
        popupWindow.showAtLocation(view, Gravity.TOP or Gravity.CENTER_HORIZONTAL, location[0], location[1] - ScreenUtil.dp2px(44f))
        // Set anew on every show, so the click acts on this item and position rather than those of
        // an earlier long press.
        mPopupLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SygNetService.dismissNotice(item.id, object : BaseObserver<ResponseTO<*>>(this@GamePriceReportHistoryActivity) {
                    override fun onError(e: Throwable) {
                        popupWindow.dismiss()
                        UiUtil.showToast("撤回失败，请稍后再试！")
                    }

                    override fun onNext(responseTO: ResponseTO<*>) {
                        popupWindow.dismiss()
                        if (responseTO.isSuccess) {
                            UiUtil.showToast("已撤回")
                            // Marking the record locally as withdrawn makes later taps ignored and
                            // long presses refused, without reloading the list.
                            item.status = 7
                            adapter.notifyItemChanged(position)
                        } else {
                            UiUtil.showToast(responseTO.msg)
                        }
                    }
                })
            }
        })
    }

    override fun getAdapter(): BaseQuickAdapter<PriceReportHistoryTO, BaseViewHolder> {
        return PriceReportHistoryAdapter(items)
    }

    override fun getLayoutRes(): Int {
        return R.layout.D
    }

    override fun init() {
        super.init()
        title = getString(R.string.n3)
        adapter.emptyView = layoutInflater.inflate(R.layout.Z2, null)
        adapter.setOnItemClickListener { _, _, i ->
            val item = items.getOrNull(i) ?: return@setOnItemClickListener
            if (item.status == 7) {
                //已撤回
                return@setOnItemClickListener
            }
            IntentHelper.startGamePriceReportDetail(this, item)
        }
        adapter.setOnItemLongClickListener { _, view, i ->
            val item = items.getOrNull(i) ?: return@setOnItemLongClickListener false
            if (item.status != 1) {
                //仅状态1可撤回
                return@setOnItemLongClickListener false
            }
            showPopupWindow(view, item, i)
            true
        }
        // Runs after the listeners are set; a long press before this would find no popup and do
        // nothing.
        createPopupWindow()
    }

    override fun loadData(page: Int) {
        // Cursor paging: the first page sends 0, and later pages send the last loaded record's id,
        // e.g. items ending with id 512 send 512.
        val lastId = if (page == pageFirst()) {
            0
        } else {
            items.lastOrNull()?.id ?: 0
        }
        SygNetService.loadPriceHistory(lastId,
            object : BaseObserver<ResponseTO<PriceReportHistoryListTO>>(this) {
                override fun onError(e: Throwable) {
                    endLoading()
                    refreshFailed()
                    showErrView()
                }

                override fun onNext(t: ResponseTO<PriceReportHistoryListTO>) {
                    endLoading()
                    // Old rows are cleared only when a first-page response arrives, so they stay
                    // visible while refreshing; this also happens when the response reports
                    // failure.
                    if (page == pageFirst() && items.size > 0) {
                        items.clear()
                    }
                    if (t.isSuccess) {
                        val list = t.data?.list
                        if (list.isNullOrEmpty()) {
                            refreshOk(false)
                        } else {
                            items.addAll(list)
                            // A page of 20 or more items passes true, e.g. 20 items gives true and
                            // 19 gives false.
                            refreshOk(list.size >= 20)
                        }
                    } else {
                        refreshFailed()
                        // Redraws the list, which matters when a failed first-page response has
                        // just cleared items.
                        adapter.notifyDataSetChanged()
                    }
                }
            })
    }
}
