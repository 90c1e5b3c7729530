/*
 * Shows a dialog where a logged-in user subscribes to price-drop notices for one zone: a spinner
 * picks the contact channel, a text field takes the contact, and an optional grid picks platforms.
 * show() checks login first, then uses the passed platform list or fetches zone info to get one.
 * The contactType field links the spinner, the input restrictions in setContactInputType and the
 * checks in doCommit. setupPlatforms adds one toggle cell per distinct platform to optionGrid in
 * the same order as platforms, so getSelectedPlatforms can map each child index back to a platform
 * id.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.GridLayout
import android.widget.TextView
import com.evledex.R
import com.evledex.databinding.DialogGamePriceDownBinding
import com.evledex.datas.AccountManager
import com.evledex.ktl.px
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.GameResourcePlatformTO
import com.evledex.tos.box.ZoneDetailWrapperTO
import com.evledex.util.IntentHelper
import com.evledex.util.PowerfulInputFilter
import com.evledex.util.StrUtil
import com.evledex.util.UiUtil
import com.evledex.util.onClick

/**
 * 游戏降价通知
 * 用户输入手机号，QQ号，微信号，邮箱
 * 点击确定提交订阅
 */
class GamePriceDownDialog(
    context: Context,
    private val zoneId: Int,
    private val zoneName: String,
    inPlatforms: List<GameResourcePlatformTO>?
) :
    BaseBindingDialog<DialogGamePriceDownBinding>(context, R.style.f) {

    /**
     * Computed once on first access, keeping the first item for each platformId in list order,
     * e.g. ids [5, 7, 5] become [5, 7]; a null or empty input gives null, which hides the platform
     * section.
     */
    private val platforms: List<GameResourcePlatformTO>? by lazy {
        if (inPlatforms.isNullOrEmpty()) {
            return@lazy null
        }
        // 按平台id去重
        val propsSet: MutableSet<Any> = mutableSetOf()
        // set.add returns false for an id already seen, so filter drops every later duplicate.
        inPlatforms.filter { propsSet.add(it.platformId) }
    }
    /**
     * Holds the server contact code, not the spinner position; it stays phone until the spinner
     * reports a selection.
     */
    private var contactType = TYPE_PHONE

    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            zoneId: Int,
            zoneName: String,
            list: List<GameResourcePlatformTO>? = null
        ) {
            if (!AccountManager.isLoggedIn(context)) {
                //用户未登录
                IntentHelper.redirectToLoginOrPhone(context)
                return
            }
            // Any non-null list, even an empty one, skips the zone fetch.
            if (list != null) { //无需去获取一次
                GamePriceDownDialog(context, zoneId, zoneName, list).show()
                return
            }
            SygNetService.loadZoneInfo(
                zoneId,
                object :
                    BaseObserver<ResponseTO<ZoneDetailWrapperTO>>(context) {

                    override fun onNext(t: ResponseTO<ZoneDetailWrapperTO>) {
                        // list is always null here because the non-null case returned above, so a
                        // failed response opens the dialog without platforms.
                        var downloadAppList: List<GameResourcePlatformTO>? = list
                        if (t.isSuccess) {
                            downloadAppList = t.data.downloadAppList
                        }
                        GamePriceDownDialog(context, zoneId, zoneName, downloadAppList).show()
                    }

                    // A network error still opens the dialog, only with the platform section
                    // hidden.
                    override fun onError(e: Throwable) {
                        GamePriceDownDialog(context, zoneId, zoneName, list).show()
                    }
                })

        }
    }


    override fun getLayoutRes(): Int {
        return R.layout.c0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        // One-shot listener: after the first layout it adds the spinner's height to the dropdown
        // offset so the list opens below the spinner; removing it at once keeps the height from
        // being added again on later layout passes.
        binding.serverSpinner.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.serverSpinner.dropDownVerticalOffset =
                    binding.serverSpinner.height + binding.serverSpinner.dropDownVerticalOffset
                binding.serverSpinner.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        binding.serverSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Turns the spinner position into a contact code; a position missing from the
                    // map falls back to phone.
                    contactType = contactTypeMap[position] ?: TYPE_PHONE
                    setContactInputType()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Applied once here so the field is restricted even before any spinner callback arrives.
        setContactInputType()
        binding.confirmText.onClick {
            doCommit()
        }
        binding.closeImage.onClick {
            dismiss()
        }
        setupPlatforms()
    }

    /**
     * Rejects empty input, then checks the format for the current contactType; every failure shows
     * a toast and returns before any request is sent.
     */
    private fun doCommit() {
        val content = binding.priceInput.text.toString()
        if (TextUtils.isEmpty(content)) {
            UiUtil.showToast(context.getString(R.string.c3))
            return
        }
        when (contactType) {
            TYPE_PHONE -> {
                if (!StrUtil.isPhoneNumber(content)) {
                    UiUtil.showToast("请输入正确的手机号")
                    return
                }
            }
            TYPE_QQ -> {
                if (!StrUtil.isQqNumber(content)) {
                    UiUtil.showToast("请输入正确的QQ号")
                    return
                }
            }
            TYPE_EMAIL -> {
                if (!StrUtil.isEmail(content)) {
                    UiUtil.showToast("请输入正确的email地址")
                    return
                }
            }
            TYPE_WECHAT -> {
                // A WeChat id passes if it satisfies either the isValidPassword check or the
                // phone-number check.
                if (!StrUtil.isValidPassword(content) && !StrUtil.isPhoneNumber(content)) {
                    UiUtil.showToast("请输入正确的微信号")
                    return
                }
            }
        }
        SygNetService.sendRequestWithParams(zoneId, contactType, content, getSelectedPlatforms(),
            object : BaseObserver<ResponseTO<*>>(this) {
                // Only a successful response closes the dialog; otherwise the server message is
                // shown and the user can edit and retry.
                override fun onNext(t: ResponseTO<*>) {
                    if (t.isSuccess) {
                        UiUtil.showToast("降价通知订阅成功！")
                        this@GamePriceDownDialog.dismiss()
                    } else {
                        UiUtil.showToast(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    UiUtil.showToast("提交失败")
                }
            })
    }

    /**
     * Returns the ids of toggled cells joined by commas, e.g. "3,9", or null when the section is
     * hidden or nothing is toggled. It relies on grid children 0..n-1 being the platform cells in
     * platforms order; filler cells come later and are never read.
     */
    private fun getSelectedPlatforms(): String? {
        if (binding.serverLayout.visibility != View.VISIBLE) {
            return null
        }
        val selectedIds = mutableListOf<Int>()
        platforms?.forEachIndexed { index, platformItem ->
            val view = binding.optionGrid.getChildAt(index)
            if (view?.isSelected == true) {
                selectedIds.add(platformItem.platformId)
            }

        }
        if (selectedIds.isEmpty()) {
            return null
        }
        return selectedIds.joinToString(",")
    }

    /**
     * Each branch replaces the whole filter array, so no filter from the previous channel stays
     * active; text already typed is left as is.
     */
    private fun setContactInputType() {
        val priceInput = binding.priceInput
        when (contactType) {
            TYPE_PHONE -> {
                priceInput.filters = arrayOf(PowerfulInputFilter.createPhoneFilter())
                priceInput.inputType = InputType.TYPE_CLASS_PHONE
            }
            TYPE_QQ -> {
                priceInput.filters = arrayOf(InputFilter.LengthFilter(20))
                priceInput.inputType = InputType.TYPE_CLASS_NUMBER
            }
            TYPE_EMAIL -> {
                // Email and WeChat share the 20-character cap and the allowed characters from a
                // string resource; only the keyboard variation differs.
                priceInput.filters = arrayOf(
                    InputFilter.LengthFilter(20),
                    DigitsKeyListener.getInstance(context.getString(R.string.r0))
                )
                priceInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            TYPE_WECHAT -> {
                priceInput.filters = arrayOf(
                    InputFilter.LengthFilter(20),
                    DigitsKeyListener.getInstance(context.getString(R.string.r0))
                )
                priceInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
        }
    }

    private fun setupPlatforms() {
        //填充平台数据
        if (platforms.isNullOrEmpty()) {
            binding.serverLayout.visibility = View.GONE
            return
        }
        // Clears earlier cells so each platform index lines up with its child index.
        binding.optionGrid.removeAllViews()
        binding.serverLayout.visibility = View.VISIBLE
        // Cell margin and height are given in dp and converted through the px extension.
        val margin = 6.px.toInt()
        val height = 32.px.toInt()
        //有数据的填充
        platforms?.forEachIndexed { index, item ->
            val inflate =
                layoutInflater.inflate(R.layout.P1, binding.optionGrid, false) as TextView
            inflate.let { itemView ->
                inflate.layoutParams =
                    GridLayout.LayoutParams(GridLayout.spec(Integer.MIN_VALUE),
                        GridLayout.spec(Integer.MIN_VALUE, 1f))
                        .apply {
                            this.height = height
                            // Margins treat the grid as three columns: indices 0, 3, 6 sit at the
                            // left edge with only a right margin, 2, 5, 8 at the right edge with
                            // only a left margin, and index 4 is a middle cell with both.
                            val isLeft = (index % 3 == 0)
                            val isRight = ((index + 1) % 3 == 0)
                            topMargin = margin
                            bottomMargin = margin
                            when {
                                isLeft -> {
                                    leftMargin = 0
                                    rightMargin = margin
                                }
                                isRight -> {
                                    leftMargin = margin
                                    rightMargin = 0
                                }
                                else -> {
                                    leftMargin = margin
                                    rightMargin = margin
                                }
                            }
                        }
                itemView.text = item.platformName
                itemView.onClick {
                    // Toggles the selected state that getSelectedPlatforms reads when the form is
                    // submitted.
                    inflate.isSelected = !inflate.isSelected
                }
                binding.optionGrid.addView(itemView)
            }
        }
        // Pads only when there are fewer than three platforms; e.g. one platform gives two
        // fillers, so the single cell takes a third of the row instead of stretching across it.
        val emptyViewCount = 3 - (platforms?.size ?: 0)
        //空view的填充，不能让最后一个view填满整行
        if (emptyViewCount > 0) {
            (1..emptyViewCount).forEach { index ->
                val inflate = layoutInflater.inflate(R.layout.P1, binding.optionGrid, false)
                inflate?.let { itemView ->
                    inflate.layoutParams =
                        GridLayout.LayoutParams(
                            GridLayout.spec(Integer.MIN_VALUE),
                            GridLayout.spec(Integer.MIN_VALUE, 1f)
                        )
                            .apply {
                                this.height = height
                                // The last filler is the right edge of the row, so it gets no
                                // right margin.
                                val isEnd = (index == emptyViewCount)
                                topMargin = margin
                                bottomMargin = margin
                                when {
                                    isEnd -> {
                                        leftMargin = margin
                                        rightMargin = 0
                                    }
                                    else -> {
                                        leftMargin = margin
                                        rightMargin = margin
                                    }
                                }
                            }
                    // INVISIBLE rather than GONE keeps the filler's share of the row width;
                    // disabled so it takes no taps.
                    itemView.isEnabled = false
                    itemView.visibility = View.INVISIBLE
                    binding.optionGrid.addView(itemView)
                }
            }
        }


    }

}

//contactType对应（手机号2、邮箱4、Q Q1、微信3）
private const val TYPE_PHONE = 2
/**
 * These numbers are the contactType values sent with the subscription request.
 */
private const val TYPE_EMAIL = 4
private const val TYPE_QQ = 1
private const val TYPE_WECHAT = 3

//spinner index键值对map
private val contactTypeMap = mapOf(
    VIEW_PHONE to TYPE_PHONE,
    VIEW_QQ to TYPE_QQ,
    VIEW_WECHAT to TYPE_WECHAT,
    VIEW_EMAIL to TYPE_EMAIL,
)

//spinner view下标
private const val VIEW_PHONE = 0
/**
 * Must follow the order of the spinner's entries, because onItemSelected looks up contactTypeMap
 * by position.
 */
private const val VIEW_QQ = 1
private const val VIEW_WECHAT = 2
private const val VIEW_EMAIL = 3
