/*
 * Shows the details of a voucher passed in the intent under "data": it fills a voucher card that
 * can take a shared-element transition name, a claim button and texts about platform scope and
 * discount stacking. init reads the extras, then bindVoucherInfo sets the button and calls
 * bindApplicableGames, which may fetch the applicable games over the network. addApplyGames fills
 * a flow layout with the returned games and creates the popup that showPopupWindow later places
 * above a tapped game. Claiming needs a login, sends the voucher id and on success posts
 * VoucherObtainEvent. The activity also reports whether it has initialised the CS SDK.
 */
package com.evledex.uis.activities

import android.app.Activity
import android.graphics.Color
import android.text.TextPaint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.evledex.R
import com.evledex.databinding.AcVoucherDetailBinding
import com.evledex.datas.AccountManager
import com.evledex.ktl.px
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.VoucherAppListTO
import com.evledex.tos.box.VoucherAppTO
import com.evledex.tos.box.VoucherTO
import com.evledex.tos.events.VoucherObtainEvent
import com.evledex.uis.dialog.VoucherApplySearchDialog
import com.evledex.util.CsSdkWrapper
import com.evledex.util.DialogHelper
import com.evledex.util.IntentHelper
import com.evledex.util.ScreenUtil
import com.evledex.util.UiUtil
import com.evledex.util.glide.GlideUtil
import com.evledex.util.onClick
import org.greenrobot.eventbus.EventBus

class VoucherDetailActivity :
    BaseBindingActivity<AcVoucherDetailBinding>(),
    CsSdkWrapper.CsSdkStateListener {
    /**
     * Set only by initCsSdk and returned by hasCsSdkInitedWithMe.
     */
    private var calledInitCsSdk = false
    /**
     * Null until init reads the "data" extra; every binding method returns early while it is null.
     */
    private var voucher: VoucherTO? = null
    /**
     * Both popup fields are created by createPopupWindow on each addApplyGames call, so
     * showPopupWindow does nothing before a game list has loaded.
     */
    private var mPopupTextView: TextView? = null
    private var mPopupWindow: PopupWindow? = null
    private var fromMyVoucher = false

    companion object {
        const val KEY_TRANSITION_NAME = "key_trans_name"
        const val KEY_FROM_MY_VOUCHER = "key_from_my_voucher"
    }

    override fun init() {
        initTitle()
        // Without a voucher extra, init stops here and the screen keeps its layout defaults.
        voucher = intent.getParcelableExtra<VoucherTO>("data") ?: return
        fromMyVoucher = intent.getBooleanExtra(KEY_FROM_MY_VOUCHER, false)
        if (fromMyVoucher) {
            // When the screen is opened from the user's own vouchers, baseId replaces id, and a
            // null baseId gives 0; both the claim request and the game list request use this id.
            voucher?.id = voucher?.baseId ?: 0
        }
        val transName = intent.getStringExtra(KEY_TRANSITION_NAME) ?: "base_voucher_item"
        ViewCompat.setTransitionName(binding.voucherItem, transName)
        binding.voucherItem.setVoucher(voucher)
        // The card's own action and corner views are hidden because this screen has its own claim
        // button.
        binding.voucherItem.findViewById<View>(R.id.voucher_item_action).visibility = View.INVISIBLE
        binding.voucherItem.findViewById<View>(R.id.voucher_item_corner).visibility = View.INVISIBLE
        bindVoucherInfo()
    }

    private fun bindVoucherInfo() {
        voucher ?: return
        if (fromMyVoucher) {
            binding.btnObtain.text = "已领取"
            binding.btnObtain.isEnabled = false
        } else {
            // Status 1 makes the button clickable to claim, while 2 and 3 disable it with
            // different labels; any other status skips the button setup.
            when (voucher!!.status) {
                1 -> {
                    binding.btnObtain.text = "领取"
                    binding.btnObtain.isEnabled = true
                    binding.btnObtain.onClick {
                        obtainVoucher()
                    }
                }
                2 -> {
                    binding.btnObtain.text = "已领取"
                    binding.btnObtain.isEnabled = false
                }
                3 -> {
                    binding.btnObtain.text = "已领完"
                    binding.btnObtain.isEnabled = false
                }
            }
        }
        bindApplicableGames()
        val cpName = voucher!!.cpName
        // An empty cpName and the literal all-platform label both show the generic resource texts;
        // any other name is shown as is and formatted into the description.
        if (TextUtils.isEmpty(cpName) || cpName == "全平台通用") {
            binding.textView6.text = getString(R.string.voucher_cp_all_platform)
            binding.textView5.text = getString(R.string.voucher_cp_all_platform_desc)
        } else {
            binding.textView6.text = cpName
            binding.textView5.text = getString(R.string.voucher_cp_name_format, cpName)
        }
        // Only the value 1 counts as stackable; 0 or any other value selects the not-stackable
        // texts.
        if (voucher!!.discountOverlie == 1) {
            binding.textView9.text = getString(R.string.voucher_discount_overlie)
            binding.textView8.text = getString(R.string.voucher_discount_overlie_desc)
        } else {
            binding.textView9.text = getString(R.string.voucher_discount_not_overlie)
            binding.textView8.text = getString(R.string.voucher_discount_not_overlie_desc)
        }
    }

    private fun obtainVoucher() {
        voucher ?: return
        if (!AccountManager.isLoggedIn(this)) {
            IntentHelper.redirectToLoginOrPhone(this)
            return
        }
        // The callback uses this local copy of the voucher for its id.
        val apply = voucher
        SygNetService.dismissBanner(
            apply!!.id,
            object : BaseObserver<ResponseTO<*>>(this) {
                override fun onError(e: Throwable) {
                    UiUtil.showToast("领取失败")
                }

                override fun onNext(responseTO: ResponseTO<*>) {
                    // On success the button is disabled in place, without waiting for a reload,
                    // and the claimed id is posted on the default EventBus.
                    if (responseTO.isSuccess) {
                        UiUtil.showToast("领取成功")
                        binding.btnObtain.text = "已领取"
                        binding.btnObtain.isEnabled = false
                        EventBus.getDefault().post(VoucherObtainEvent(apply.id))
                    } else {
                        UiUtil.showToast(responseTO.getMsg())
                    }
                }
            }
        )
    }

    private fun bindApplicableGames() {
        voucher ?: return
        // Types 1 and 2 differ only in their label and both load the game list; any other type
        // hides the flow layout and shows textView2 instead.
        when (voucher!!.applyAppType) {
            1 -> {
                binding.textView3.text = getString(R.string.voucher_apply_type_one)
                getApplyGames(voucher!!)
            }
            2 -> {
                binding.textView3.text = getString(R.string.voucher_apply_type_two)
                getApplyGames(voucher!!)
            }
            else -> {
                binding.textView3.text = getString(R.string.voucher_apply_type_other)
                binding.layoutFlowApplyGames.visibility = View.GONE
                binding.textView2.visibility = View.VISIBLE
            }
        }
    }

    private fun getApplyGames(data: VoucherTO) {
        SygNetService.loadVoucherAppList(
            data.id,
            object : BaseObserver<ResponseTO<VoucherAppListTO>>(this) {
                override fun onError(e: Throwable) {
                    UiUtil.showErrorToast("获取游戏列表失败", e)
                }

                override fun onNext(t: ResponseTO<VoucherAppListTO>) {
                    if (!t.isSuccess) {
                        UiUtil.showToast(t.msg)
                        return
                    }
                    val dataList = t.data?.dataList
                    // A failed response shows its message, and an empty or missing list returns
                    // without changing any view.
                    if (dataList.isNullOrEmpty()) return

                    dataList.let { addApplyGames(it) }
                }
            }
        )
    }

    private fun addApplyGames(list: List<VoucherAppTO>) {
        // The popup is rebuilt on each call, and removeAllViews clears earlier items, so a
        // repeated load does not duplicate entries.
        createPopupWindow()
        binding.textView2.visibility = View.GONE
        val done = binding.layoutFlowApplyGames
        done.removeAllViews()
        val inflater = layoutInflater
        for (to in list) {
            val v = inflater.inflate(R.layout.item_voucher_apply_game, done, false)
            val name = v.findViewById<TextView>(R.id.tv_game_name)
            name.text = to.appName
            val cpName = v.findViewById<TextView>(R.id.tv_cp_name)
            val cpLogo = v.findViewById<ImageView>(R.id.iv_cp_icon)
            // A game without a cp icon shows the cp name as text; otherwise the logo is loaded
            // with a placeholder.
            if (TextUtils.isEmpty(to.cpIcon)) {
                cpName.text = to.cpName
                cpName.visibility = View.VISIBLE
                cpLogo.visibility = View.GONE
            } else {
                cpName.visibility = View.GONE
                cpLogo.visibility = View.VISIBLE
                GlideUtil.loadImageWithPlaceholder(
                    this,
                    cpLogo,
                    to.cpIcon,
                    R.drawable.ic_cp_icon_placeholder
                )
            }
            // Tapping a game shows its cp name in the popup above that item.
            v.onClick {
                showPopupWindow(v, to.cpName)
            }
            done.addView(v)
        }

        // With 10 or more games an extra "more games" entry is added; for 12 games that gives 13
        // views, and the entry opens VoucherApplySearchDialog with the whole list.
        if (list.size >= 10) {
            val v = inflater.inflate(R.layout.item_voucher_apply_game, done, false)
            val name = v.findViewById<TextView>(R.id.tv_game_name)
            name.text = "更多游戏"
            name.setTextColor(Color.parseColor("#FF8328"))
            v.onClick {
                VoucherApplySearchDialog.show(
                    supportFragmentManager,
                    voucher!!,
                    list
                )
            }
            done.addView(v)
        }
    }

    private fun createPopupWindow() {
        val popupContentView = View.inflate(this, R.layout.popup_cp_name, null)
        mPopupTextView = popupContentView.findViewById(R.id.tv_popup_cp_name)
        mPopupWindow = PopupWindow(
            popupContentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The popup is made outside-touchable and focusable before it is ever shown.
        mPopupWindow!!.isOutsideTouchable = true
        mPopupWindow!!.isFocusable = true
    }

    private fun showPopupWindow(v: View, content: String) {
        if (mPopupWindow == null) return
        val location = IntArray(2)
        v.getLocationInWindow(location)
        // The popup's top-left corner is placed this many pixels above the item's top edge; an
        // item at window y 500 puts the popup at 500 minus 26.px.
        val bottomMargin = 26.px.toInt()

        mPopupTextView?.text = content
        // measuredWidth is still 0 if the text view has not been laid out yet, which brings in the
        // fallback below.
        var textWidth = mPopupTextView?.measuredWidth ?: 0
        // Popup text not measured yet: estimate its width from the text size
        if (textWidth <= 0) {
            val textPaint = TextPaint()
            textPaint.textSize = 12.px.toFloat()
            textWidth = textPaint.measureText(content).toInt()
        }
        // Centers the popup over the tapped item. For example, an item 300 px wide, text 100 px
        // wide and 8.px of 24 give (300 - 100 - 24) / 2 = 88.
        val xOffset = (v.measuredWidth - textWidth - 8.px) / 2
        // Gravity TOP or LEFT makes the x and y values window coordinates of the popup's top-left
        // corner.
        mPopupWindow!!.showAtLocation(
            v,
            Gravity.TOP or Gravity.LEFT,
            location[0] + xOffset.toInt(),
            location[1] - bottomMargin
        )
    }

    override fun getLayoutRes(): Int = R.layout.ac_voucher_detail

    private fun initTitle() {
        // After going full screen, the title view gets a top margin equal to the status bar height
        // so it sits below the status bar.
        fullScreen()
        val layoutParams = binding.view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(this)
        binding.icBack.onClick {
            onBackPressed()
        }
        binding.icRight.onClick {
            // Opens the contact dialog with 0 as its second argument.
            DialogHelper.showContactDialog(this@VoucherDetailActivity, 0)
        }
    }

    /**
     * Initialises the shared CsSdkWrapper instance with the given activity and records that this
     * screen did so.
     */
    override fun initCsSdk(activity: Activity) {
        CsSdkWrapper.getInstance().init(activity)
        calledInitCsSdk = true
    }

    override fun hasCsSdkInitedWithMe(): Boolean = calledInitCsSdk
}
