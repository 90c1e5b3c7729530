/*
 * A bottom sheet that lists the apps a voucher applies to and lets the user search them on the
 * server. It has two modes. In the initial mode it shows the appList passed in, with load-more
 * turned off. In the search mode it fills items page by page from SygNetService.loadVoucherApps.
 * doSearch starts a search at page 1, onLoadMoreRequested asks for the next page, and clearing the
 * input returns to the initial list. The mode, page, searchText and items fields are shared by
 * these paths, and search results arriving after that return are not shown.
 */
package com.evledex.uis.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evledex.R
import com.evledex.databinding.DialogVoucherApplySearchBinding
import com.evledex.ktl.px
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.VoucherAppPageTO
import com.evledex.tos.box.VoucherAppTO
import com.evledex.tos.box.VoucherTO
import com.evledex.uis.widget.CustomLoadMoreView
import com.evledex.util.LOG
import com.evledex.util.ScreenUtil
import com.evledex.util.StrUtil
import com.evledex.util.UiUtil
import com.evledex.util.onClick

class VoucherApplySearchDialog(private val voucher: VoucherTO, private val appList: List<VoucherAppTO>) : BaseBottomSheetDialogFragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Selects which list is showing; loadData and the success handler act only in search mode.
     */
    private var mode = MODE_SHOW_INIT_DATA

    /**
     * Number of the last search page requested, starting at pageFirst(); onLoadMoreFail rolls it
     * back when a later page fails.
     */
    private var page = 0
    /**
     * Keyword of the current search, kept so later pages query the same text.
     */
    private var searchText = ""

    /**
     * Mutated in place and followed by notifyDataSetChanged; the adapter was built from this list.
     */
    private val items = mutableListOf<VoucherAppTO>()
    private var adapter: VoucherApplySearchAdapter? = null
    private lateinit var binding: DialogVoucherApplySearchBinding

    companion object {
        private const val TAG = "VoucherApplySearch"
        private const val MODE_SHOW_INIT_DATA = 0
        private const val MODE_SHOW_SEARCH_DATA = 1

        @JvmStatic
        fun show(manager: FragmentManager, voucher: VoucherTO, appList: List<VoucherAppTO>) {
            try {
                var f = manager.findFragmentByTag(TAG)

                f?.let {
                    LOG.logDebug(TAG, "remove old fragment")
                    manager.beginTransaction().remove(it).commit()
                }

                // This changes the caller's objects: every row gets 1 when applyAppType is 1 and 0
                // otherwise.
                appList.forEach { it.enable = if (voucher.applyAppType == 1) 1 else 0 }
                VoucherApplySearchDialog(voucher, appList).show(manager, TAG)
                // Runs the show transaction now, so a quick second call finds this instance by
                // TAG.
                manager.executePendingTransactions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogVoucherApplySearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 设置dialog输入法模式
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Uses the same 1-versus-other test as show, so the title and the empty tips name the same
        // state as the rows.
        val applyAppType = if (voucher.applyAppType == 1) "可用" else "不可用"

        binding.actionView.text = requireContext().getString(R.string.voucher_apply_search_title, applyAppType)
        binding.emptyView.text = StrUtil.fromHtml(requireContext().getString(R.string.voucher_apply_search_tips, applyAppType))

        // Returning true consumes every editor action, not only search.
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) doSearch()
            true
        }
        binding.searchIcon.onClick { doSearch() }
        // Only a change to empty text matters: it switches back to the initial list without a
        // request, so typing alone never searches.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(binding.searchInput.text)) {
                    showInitData()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.resultList.layoutManager = LinearLayoutManager(activity)
        val adapter = VoucherApplySearchAdapter(items)
        val emptyView = View.inflate(requireContext(), R.layout.layout_empty, null)
        val tipsTextView = emptyView.findViewById<TextView>(R.id.tv_empty)
        tipsTextView.text = "暂无相关游戏~"
        tipsTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_empty, 0, 0)
        adapter.emptyView = emptyView
        binding.resultList.adapter = adapter
        adapter.setOnLoadMoreListener(this, binding.resultList)
        adapter.setHeaderAndEmpty(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        this.adapter = adapter

        binding.resultList.addItemDecoration(
                SimpleDividerDecoration(1.px.toInt(), requireContext().resources.getColor(R.color.divider))
        )

        // Fills the list with appList now that adapter is set; before that, showInitData leaves
        // items untouched.
        showInitData()
    }

    override fun onLoadMoreRequested() {
        // Advances page before the request; if that page fails, onLoadMoreFail steps it back so
        // the next load-more asks for it again.
        page++
        loadData(page)
    }

    /**
     * Requests 20 results for searchText and voucher.id. The observer keeps its own page, so a
     * failure rolls back the counter only while it is still the latest page.
     */
    private fun loadData(page: Int) {
        if (mode != MODE_SHOW_SEARCH_DATA) return

        SygNetService.loadVoucherApps(searchText, voucher.id, page, 20, object : BaseObserver<ResponseTO<VoucherAppPageTO>>(this) {
            override fun onError(e: Throwable) {
                UiUtil.showErrorToast("搜索失败", e)
                onLoadMoreFail(page)
            }

            override fun onNext(t: ResponseTO<VoucherAppPageTO>) {
                // Drops the reply if the input was cleared in the meantime.
                if (mode != MODE_SHOW_SEARCH_DATA) return
                if (!t.isSuccess) {
                    UiUtil.showToast(t.msg)
                    onLoadMoreFail(page)
                    return
                }
                val data = t.data
                val pageTO = data?.searchPage
                // A missing page object counts as an empty last page, so a first-page search
                // without it clears the list.
                val (list, hasMorePages) = if (pageTO == null) {
                    Pair(emptyList(), false)
                } else {
                    Pair(pageTO.list ?: emptyList(), pageTO.hasMorePages())
                }
                showSearchData(list, hasMorePages)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showInitData() {
        mode = MODE_SHOW_INIT_DATA
        page = pageFirst()
        adapter?.let { adapter ->
            items.clear()
            items.addAll(appList)
            adapter.loadMoreEnd()
            adapter.setEnableLoadMore(false)
            adapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSearchData(data: List<VoucherAppTO>, hasMorePages: Boolean) {
        mode = MODE_SHOW_SEARCH_DATA
        val isFirstPage = page == pageFirst()
        if (isFirstPage) {
            items.clear()
            items.addAll(data)
            adapter?.setEnableLoadMore(true)
        } else {
            items.addAll(data)
        }
        adapter?.let { adapter ->
            adapter.notifyDataSetChanged()
            // With more pages, the footer is reset for the next request. Otherwise, on the first
            // page load-more is turned off only when the results do not fill the list, and on a
            // later page the end is marked after a 100 ms delay.
            if (hasMorePages) {
                adapter.loadMoreComplete()
            } else {
                if (isFirstPage) {
                    adapter.disableLoadMoreIfNotFullPage()
                } else {
                    binding.resultList.postDelayed({ adapter.loadMoreEnd() }, 100)
                }
            }
        }
    }

    /**
     * Empty input only shows a toast and keeps the current list. Otherwise it hides the keyboard,
     * saves the keyword and starts from page 1, whose reply replaces the list.
     */
    private fun doSearch() {
        val text = binding.searchInput.text.toString()
        if (TextUtils.isEmpty(text)) {
            UiUtil.showToast(requireContext().resources.getString(R.string.voucher_search_empty_keyword))
            return
        }
        ScreenUtil.hideSoftInput(binding.searchInput)
        searchText = text
        mode = MODE_SHOW_SEARCH_DATA
        page = pageFirst()
        loadData(page)
    }

    private fun onLoadMoreFail(requestPage: Int) {
        // Failures on page 1 or outside search mode leave page alone. For example, if page 3 fails
        // while page is 3, page drops to 2, so the next load-more asks for 3 again.
        if (mode != MODE_SHOW_SEARCH_DATA || requestPage == pageFirst()) return
        if (page == requestPage) page--
        adapter?.loadMoreFail()
    }

    /**
     * Fixed first page number, 1, used by every reset and every first-page check.
     */
    private fun pageFirst(): Int {
        return 1
    }
}
