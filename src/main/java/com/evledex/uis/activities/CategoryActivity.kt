/*
 * Full-screen category screen that reads a cached tag list and an optional search config. It
 * builds one tab view per tag and shows a NarrowCategoryFragment per tab through a
 * FragmentSwitcher. init must call initData before initView, because building the tabs and the
 * search hint read the fields that initData fills. Tab clicks and the first selection both go
 * through onTabClick, which marks one tab selected and asks the switcher for that index.
 */
package com.evledex.uis.activities

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evledex.R
import com.evledex.ktl.ui.KBaseActivity
import com.evledex.ktl.util.FragmentCreater
import com.evledex.ktl.util.FragmentSwitcher
import com.evledex.tos.CategoryTagTO
import com.evledex.tos.box.SearchConfigTO
import com.evledex.util.IntentHelper
import com.evledex.util.PreferUtil
import com.evledex.util.ScreenUtil
import com.evledex.util.track.ActionTrackHelper

/**
 * 类别界面
 */
class CategoryActivity : KBaseActivity(), View.OnClickListener {

    companion object {
        const val SEARCH_CONFIG = "search_config"
    }

    private var categoryTags: List<CategoryTagTO>? = null
    private var searchConfigTO: SearchConfigTO? = null
    private var fragmentSwitcher: FragmentSwitcher? = null

    override fun getLayoutRes(): Int {
        return R.layout.e
    }

    override fun isSecureDependsOnLogin(): Boolean {
        return true
    }

    override fun init() {
        fullScreen()
        initData()
        initView()
    }

    private fun initData() {
        categoryTags =
                PreferUtil.getInstance().getList("home_game_tag", CategoryTagListType().type)
        searchConfigTO = intent.getParcelableExtra(SEARCH_CONFIG)
    }

    private fun initView() {
        val topLay = findViewById<View>(R.id.x7)
        val lp = topLay.layoutParams as ViewGroup.MarginLayoutParams
        // Offsets the top bar by the status-bar height so the bar sits below the status bar.
        lp.topMargin = ScreenUtil.getStatusBarHeight(this)
        topLay.layoutParams = lp

        findViewById<View>(R.id.o5).setOnClickListener(this)

        //搜索框
        val searchView = findViewById<TextView>(R.id.mc)
        searchView.setOnClickListener(this)
        // With no config or no hot entry, the search box shows empty text.
        val hint = searchConfigTO?.searchHotTO?.description ?: ""
        searchView.text = hint

        //标签
        val tabsLayout = findViewById<LinearLayout>(R.id.aa)
        categoryTags?.let {
            for ((index, categoryTag) in it.withIndex()) {
                val view = layoutInflater.inflate(R.layout.t1, tabsLayout, false)
                val tabText = view.findViewById<TextView>(R.id.d6)
                tabText.text = categoryTag.zoneLabelName
                // Each listener captures its own index, so clicking the n-th tab switches to the
                // n-th fragment after logging the tab name with "more".
                view.setOnClickListener {
                    //埋点
                    ActionTrackHelper.trackIndexTabClick(categoryTag.zoneLabelName, "more")
                    //点击tab跳转
                    onTabClick(tabsLayout, index)
                }
                tabsLayout.addView(view)
            }
            // let is inline, so this return exits initView itself: an empty list creates no
            // switcher and skips the default tab selection.
            if (it.isEmpty()) {
                return
            }
            fragmentSwitcher = FragmentSwitcher(R.id.w7, it.size, object : FragmentCreater {
                override fun createItem(index: Int): Fragment {
                    // Fragments are created on demand from the tag at the requested index, and
                    // that index is passed along.
                    return categoryTags?.get(index)?.let { tag ->
                        NarrowCategoryFragment(tag, index, true)
                    }!!
                }

                // Nothing extra happens when a fragment is shown.
                override fun showItem(fragment: Fragment) {
                }
            })
        }
        //切换默认的第一个位置
        onTabClick(tabsLayout, 0)
    }

    private fun onTabClick(tabLayout: LinearLayout, index: Int) {
        val childCount = tabLayout.childCount
        for (i in 0 until childCount) {
            // Exactly one child is selected when the index is in range; for example, index 2 of 4
            // tabs selects only the third.
            tabLayout.getChildAt(i).isSelected = i == index
        }
        //切换fragment
        fragmentSwitcher?.switchFragment(index, supportFragmentManager.beginTransaction())
    }


    override fun onClick(v: View?) {
        // v is nullable, so a null view matches no branch and is ignored.
        when (v?.id) {
            R.id.o5 -> {//返回
                onBackPressed()
            }
            R.id.mc -> {//搜索
                IntentHelper.startSearch(this, searchConfigTO)
            }

        }
    }
}
