/*
 * Hosts one content view in a full-size NestedScrollView, with an inflated title bar layered over
 * it. The title bar gets a background once scrolling passes a threshold. Children added from XML
 * or code are routed by addView into the scroll view, and the same call inflates the title bar, so
 * setTitle and toggle only work after that. The scroll listener calls toggle only once
 * setSwitchPoint has been called.
 */
package com.evledex.uis.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.evledex.R
import com.evledex.util.ScreenUtil

@Suppress("LeakingThis")
/**
 * TitleScrollView
 * <pre>
 *     如果要切换效果，需要设置 [setSwitchPoint] 切换点
 *     和 [setTitle] 设置标题
 * </pre>
 */
class TitleScrollView : FrameLayout {

    private val scrollView: NestedScrollView = initScrollView()
    private var tvTitle: TextView? = null
    // 背景切换的滚动临界点，-1 表示未设置
    private var switchPoint = -1

    /**
     * Starts true to match the bar's initial lack of background, so toggle changes the background
     * only when the threshold is crossed.
     */
    private var belowSwitchPoint = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private fun initScrollView(): NestedScrollView {
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val scrollView = NestedScrollView(context)

        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (switchPoint != -1) {
                // With switchPoint 200, scrollY 250 passes false and shows the background, and
                // scrolling back to 199 passes true and clears it.
                toggle(scrollY < switchPoint)
            }
        })
        // Calls super to bypass the override; index 0 keeps the title bar, added later at index 1,
        // drawn on top.
        super.addView(scrollView, 0, layoutParams)
        return scrollView
    }

    private fun initTitle() {
        @Suppress("PrivateResource")
        val titleLayout = View.inflate(context, R.layout.L2, null)
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Padding equal to the status bar height keeps the title below the status bar.
        titleLayout.setPadding(0, ScreenUtil.getStatusBarHeight(context), 0, 0)
        @Suppress("PrivateResource")
        tvTitle = titleLayout.findViewById(R.id.G6)
        super.addView(titleLayout, 1, layoutParams)
    }


    /**
     * ViewGroup's other addView overloads end here. After the first add this layout holds two
     * children, so a second add throws.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount > 1) {
            throw IllegalStateException("ScrollView can host only one direct child")
        }
        scrollView.addView(child, 0, params)

        initTitle()
    }

    /**
     * 设置切换的临界点
     *
     * @param position 切换的临界点，即背景切换的位置
     */
    fun setSwitchPoint(position: Int) {
        switchPoint = position
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String, onClickListener: View.OnClickListener) {
        tvTitle?.text = title
        tvTitle?.setOnClickListener(onClickListener)
    }


    fun toggle(belowPoint: Boolean) {
        if (belowPoint == belowSwitchPoint) {
            return
        }

        belowSwitchPoint = belowPoint
        val headLayout = tvTitle!!.parent as View

        if (belowSwitchPoint) {
            headLayout.background = null
        } else {
            headLayout.background = context.resources.getDrawable(R.color.h)
        }
    }
}
