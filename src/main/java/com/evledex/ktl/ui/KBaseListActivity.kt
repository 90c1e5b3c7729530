/*
 * Paged list base activity: subclasses fetch a page in loadMore and hand the response to showData.
 * showData clears items on the first page, appends each page's list and reports whether more pages
 * exist.
 */
package com.evledex.ktl.ui

import com.evledex.tos.PageTO
import com.evledex.tos.ResponseTO
import com.evledex.uis.activities.BaseListActivity

abstract class KBaseListActivity<T> : BaseListActivity<T>() {
    private var firstRefresh = true
    private var currentPage = 1
    abstract fun viewInit()
    abstract fun loadMore(page: Int)

    override fun init() {
        super.init()
        viewInit()
    }

    override fun loadData(page: Int) {
        if (firstRefresh) {
            showLoading()
            firstRefresh = false
            refreshLayout.setRefreshing(false)
        }
        loadMore(page)
        // This is recorded after loadMore, so a showData called synchronously inside loadMore
        // still sees the previous page.
        currentPage = page
    }


    fun showData(data: ResponseTO<PageTO<T>>): Boolean {
        endLoading()
        data.data?.let {
            val list = it.list
            if (currentPage == pageFirst()){
                items.clear()
            }
            items.addAll(list)
            refreshOk(it.hasMorePages())
            return true
        }
        return false
    }
}
