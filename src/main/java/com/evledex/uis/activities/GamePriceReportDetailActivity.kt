/*
 * Shows one submitted price report, passed as the Parcelable extra "data", in read-only form. init
 * fills the labels, builds the contact line using GamePriceReportActivity's type codes, and maps
 * the numeric status to a badge and result texts. Tapping the thumbnail opens an
 * ImagePreviewDialog. The activity registers with EventBus so that a CloseImagePreviewDialogEvent,
 * delivered on the main thread, can dismiss that dialog.
 */
package com.evledex.uis.activities

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import com.evledex.R
import com.evledex.databinding.AcPriceReportDetailBinding
import com.evledex.tos.box.PriceReportHistoryTO
import com.evledex.tos.events.CloseImagePreviewDialogEvent
import com.evledex.uis.widget.ImagePreviewDialog
import com.evledex.util.StrUtil
import com.evledex.util.TimeUtil
import com.evledex.util.glide.GlideUtil
import com.evledex.util.onClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GamePriceReportDetailActivity : BaseBindingActivity<AcPriceReportDetailBinding>() {

    private var priceReportHistory: PriceReportHistoryTO? = null
    /**
     * Holds the dialog currently shown, so showPic can remove it and closePreviewDialog can
     * dismiss it.
     */
    private var imagePreviewDialog: ImagePreviewDialog? = null

    /**
     * Any earlier preview fragment is removed before a new one is shown, so at most one preview is
     * tracked. Each preview holds a single URL.
     */
    private fun showPic(picUrl: String) {
        val fragmentManager = supportFragmentManager
        val dialogTag = this::class.qualifiedName
        imagePreviewDialog?.run {
            fragmentManager
                .beginTransaction()
                .remove(this)
                .commit()
        }
        ImagePreviewDialog(
            listOf(picUrl), 0,
            false
        ).also {
            it.setStyle(DialogFragment.STYLE_NORMAL, R.style.d)
            it.show(fragmentManager, dialogTag)
            imagePreviewDialog = it
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closePreviewDialog(event: CloseImagePreviewDialogEvent?) {
        imagePreviewDialog?.dismiss()
    }

    override fun getLayoutRes(): Int {
        return R.layout.C
    }

    override fun init() {
        title = "详情"
        // Registration happens before the extra is read, so events still arrive even if init
        // returns early below.
        EventBus.getDefault().register(this)

        priceReportHistory = intent.getParcelableExtra("data")

        binding.labelSix.text = StrUtil.fromHtml(getString(R.string.u3))
        binding.labelOne.text = StrUtil.fromHtml(getString(R.string.q3))

        // Without the extra, only the two fixed HTML labels are filled and the rest of the screen
        // keeps its layout defaults.
        val history = priceReportHistory ?: return

        binding.labelEight.text = history.zoneName
        binding.statusText.text = history.platform
        // TextUtils.isEmpty is true for both null and "", so either case shows an empty string.
        binding.reportTimeText.text = if (TextUtils.isEmpty(history.firstDiscount)) "" else history.firstDiscount
        binding.originalPriceText.text = if (TextUtils.isEmpty(history.discount)) "" else history.discount
        // The type code adds a suffix to the contact value. For example, contactType 1 with
        // contactVal "12345" shows "12345(QQ)". Codes with no case here, such as the email type 4,
        // show the value alone.
        binding.priceText.text = history.contactVal +
                when (history.contactType) {
                    GamePriceReportActivity.TYPE_QQ -> "(QQ)"
                    GamePriceReportActivity.TYPE_PHONE -> "(手机号)"
                    GamePriceReportActivity.TYPE_WECHAT -> "(微信)"
                    else -> ""
                }
        binding.labelTen.text = TimeUtil.formatTime(history.time, "yyyy-MM-dd HH:mm")

        // With no picture URL, labelNine replaces the thumbnail, and no preview click handler is
        // attached.
        if (TextUtils.isEmpty(history.picUrl)) {
            binding.labelNine.visibility = View.VISIBLE
            binding.iconFirst.visibility = View.GONE
        } else {
            binding.labelNine.visibility = View.GONE
            binding.iconFirst.visibility = View.VISIBLE
            val picUrl = history.picUrl
            GlideUtil.loadImage(this, binding.iconFirst, picUrl)
            binding.iconFirst.onClick {
                showPic(picUrl)
            }
        }

        // Status 1 is pending and hides both result labels. Status 2 is a valid report and shows
        // resultDetail in colour G. Any other value is shown as an invalid report, with no detail
        // text.
        when (history.status) {
            1 -> {
                // 待审核
                binding.iconThird.setBackgroundResource(R.drawable.t5)
                binding.labelThirteen.text = "待审核"
                binding.labelEleven.visibility = View.GONE
                binding.labelTwelve.visibility = View.GONE
            }
            2 -> {
                // 有效
                binding.iconThird.setBackgroundResource(R.drawable.r5)
                binding.labelThirteen.text = "已处理"
                binding.labelEleven.text = "有效举报"
                binding.labelEleven.setTextColor(resources.getColor(R.color.G))
                binding.labelEleven.visibility = View.VISIBLE
                binding.labelTwelve.text = history.resultDetail
                binding.labelTwelve.visibility = View.VISIBLE
                binding.labelTwelve.setTextColor(resources.getColor(R.color.G))
            }
            else -> {
                // 无效
                binding.iconThird.setBackgroundResource(R.drawable.r5)
                binding.labelThirteen.text = "已处理"
                binding.labelEleven.text = "无效举报"
                binding.labelEleven.setTextColor(resources.getColor(R.color.W))
                binding.labelEleven.visibility = View.VISIBLE
                binding.labelTwelve.visibility = View.GONE
            }
        }

        // This sets the badge by the same rule as the when block above: t5 only for status 1, and
        // r5 for everything else.
        binding.iconThird.setBackgroundResource(
            if (history.status == 1)
                R.drawable.t5
            else R.drawable.r5
        )
    }
}
