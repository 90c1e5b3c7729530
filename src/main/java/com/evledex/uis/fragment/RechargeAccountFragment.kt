/*
 * Builds the screen where a user enters or picks a game account to recharge, driven by the
 * GameResourcePlatformTO passed in the arguments. viewCreated reads the platform, then lazily
 * picks an input view provider and an account check agent from the recharge type and K-coin
 * support. It also fills the header and tips text and loads recent accounts into the provider.
 * Tapping the action text takes the provider's account and hands it to the check agent along with
 * accountReadyListener. The fragment also acts as the data processor for two of the providers,
 * requesting a new CPS account and showing the search tips dialog.
 */
package com.evledex.uis.fragment

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.SparseArray
import android.view.View
import com.evledex.R
import com.evledex.databinding.FrRechargeAccountBinding
import com.evledex.ktl.ui.KBaseBindingFragment
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.CheckCpsAccountTO
import com.evledex.tos.box.CpsAccountListTO
import com.evledex.tos.box.CpsAccountResultTO
import com.evledex.tos.box.CpsAccountTO
import com.evledex.tos.box.GameResourcePlatformTO
import com.evledex.tos.box.RawAccountInfo
import com.evledex.uis.dialog.ObtainCpsAccountSuccessDialog
import com.evledex.uis.dialog.SearchAccountTipsDialog
import com.evledex.uis.widget.OlBulletSpan
import com.evledex.util.ScreenUtil
import com.evledex.util.StrUtil
import com.evledex.util.UiUtil
import com.evledex.util.glide.GlideUtil
import com.evledex.util.onClick

class RechargeAccountFragment : KBaseBindingFragment<FrRechargeAccountBinding>(),
    RechargeAccountDataProcessor {

    /**
     * Set in viewCreated, and both lazy properties read it, so neither may be touched before that
     * assignment.
     */
    private lateinit var platform: GameResourcePlatformTO
    private var rechargeType = -1
    var accountReadyListener: OnAccountReadyListener? = null
    /**
     * Kept only in memory and set only after a successful obtain, so a new fragment instance
     * starts at false again.
     */
    private var hasObtainedAccount = false

    /**
     * Branch order matters: recharge type 3 wins even on a K-coin platform, then K-coin support
     * picks the K-coin provider, and everything else gets the auto provider. First evaluated in
     * viewCreated, after rechargeType has been assigned.
     */
    private val inputViewProvider: RechargeAccountInputViewProvider by lazy {
        when {
            rechargeType == 3 -> {
                RechargeAccountViewProviderImpl(this)
            }
            GameResourcePlatformTO.supportKcoinRecharge(platform) -> {
                RechargeKcoinAccountViewProviderImpl()
            }
            else -> {
                RechargeAutoViewProviderImpl(this)
            }
        }
    }

    private val checkAccountAgent: CheckAccountAgent by lazy {
        // 目前只判断是否是K币支持的游戏
        if (GameResourcePlatformTO.supportKcoinRecharge(platform)) {
            KcoinCheckAccountAgent()
        } else {
            CpsCheckAccountAgent()
        }
    }

    @SuppressLint("CheckResult")
    override fun viewCreated(root: View) {
        platform =
            arguments?.getParcelable<GameResourcePlatformTO>("key_platform") ?: return
        rechargeType = platform.rechargeType
        val rechargeName = platform.platformName

        binding.header.addView(
            inputViewProvider.getInputView(requireContext(), binding.header)
        )

        binding.actionText.onClick {
            // A null account from the provider means no check is started.
            inputViewProvider.getAccount()?.run {
                checkAccount(this)
            }
        }
        GlideUtil.loadImage(requireContext(), binding.avatar, platform.gameIcon)



        binding.accountName.text = platform.gameName
        binding.loginHint.text = rechargeName


        binding.historyText.text = "${rechargeName}平台充值说明"
        val rechargeTips = platform.rechargeTips
        // Tips supplied by the platform take priority. The built-in K-coin tips are used only when
        // those are empty and the platform supports K-coin; otherwise balanceText is left
        // untouched.
        if (rechargeTips.isNullOrEmpty()) {
            if (GameResourcePlatformTO.supportKcoinRecharge(platform)) {
                val dpValue12 = ScreenUtil.dp2px(12f)
                val spanBuilder = StrUtil.fromHtml(
                    requireContext().getString(
                        R.string.kcoin_recharge_tips
                    )
                ).run {
                    SpannableStringBuilder(this)
                }
                // Replace bullets with numbered ones in the order they appear in the text
                getSpansByLiteralOrder(spanBuilder, BulletSpan::class.java).forEachIndexed { index, bulletSpan ->
                    val start = spanBuilder.getSpanStart(bulletSpan)
                    val end = spanBuilder.getSpanEnd(bulletSpan)
                    spanBuilder.removeSpan(bulletSpan)
                    // The numbered span covers the same range as the removed bullet, so each list
                    // item keeps its place and only its marker changes.
                    spanBuilder.setSpan(
                        OlBulletSpan(
                            0,
                            "${index + 1}、",
                            dpValue12
                        ),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                binding.balanceText.text = spanBuilder
            }
        } else {
            val spannedHtml = StrUtil.fromHtml(rechargeTips)
            val sb = SpannableStringBuilder(spannedHtml)
            val bulletSpans = spannedHtml.getSpans(0, spannedHtml.length, BulletSpan::class.java)
            // Each bullet is replaced by a plain BulletSpan with an 8dp gap and a fixed color over
            // the same range.
            for (span in bulletSpans) {
                val start = sb.getSpanStart(span)
                val end = sb.getSpanEnd(span)
                sb.removeSpan(span)
                val gapPixels = ScreenUtil.dp2px(8f)
                sb.setSpan(BulletSpan(gapPixels, 0xff6c6c6c.toInt()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.balanceText.text = sb
        }

        // Runs after the input view is in the header, because the results are handed to the same
        // provider.
        getRecentAccounts()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fr_recharge_account
    }

    /**
     * Returns spans sorted by start offset, because SparseArray keeps its keys in ascending order.
     * For example, bullets starting at 40, 0 and 15 come back in the order 0, 15, 40, and are
     * numbered 1, 2 and 3.
     */
    private fun <T> getSpansByLiteralOrder(ssb: SpannableStringBuilder, kind: Class<T>): List<T> {
        val spans = ssb.getSpans(0, ssb.length, kind)
        val array = SparseArray<T>(spans.size)
        spans.forEach {
            // Keyed by start offset, so when two spans share a start, only the last one put
            // survives.
            array.put(ssb.getSpanStart(it), it)
        }
        val result = mutableListOf<T>()
        // On an empty array the range is 0..-1, which yields an empty list.
        for (i in 0..array.size().dec()) {
            val valueAt: T = array.valueAt(i)
            result.add(valueAt)
        }
        return result
    }

    override fun obtainAccount() {
        if (hasObtainedAccount) {
            UiUtil.showToast("该平台已领取专属账号，无法重复领取")
            return
        }
        val loadingDialog = MyLoadingDialog(requireActivity(), "请稍候...")
        loadingDialog.show()
        SygNetService.loadCpsAccountResult(
            platform.platformId, platform.gameId,
            object : BaseObserver<ResponseTO<CpsAccountResultTO>>(this) {
                override fun onError(e: Throwable) {
                    loadingDialog.dismiss()
                    UiUtil.showToast("领取专属账号失败")
                }

                override fun onNext(t: ResponseTO<CpsAccountResultTO>) {
                    loadingDialog.dismiss()
                    val account = t.data?.account
                    // A success flag with no account still falls through to the server message
                    // toast.
                    if (t.isSuccess && account != null) {
                        hasObtainedAccount = true
                        showObtainAccountSuccessDialog(account)
                    } else {
                        UiUtil.showToast(t.msg)
                    }
                }
            }
        )
    }

    override fun showSearchAccountTipsDialog() {
        // The dialog needs both the tips and the image to be non-empty; otherwise nothing is
        // shown.
        if (platform.searchAccountTips?.isNotEmpty() == true) {
            platform.searchAccountImage?.run {
                if (isNotEmpty()) {
                    SearchAccountTipsDialog(
                        requireActivity(),
                        platform.searchAccountTips,
                        this
                    )
                        .show()
                }
            }
        }
    }

    private fun checkAccount(account: RawAccountInfo) {
        val loadDialog =
            MyLoadingDialog(requireActivity(), "账号验证中，请稍候...")
                .apply { show() }

        // The lambda runs when the check finishes. Posting with zero delay queues the dismissal on
        // the view's message queue instead of dismissing inside the callback.
        checkAccountAgent.checkAccount(platform.gameId, account, accountReadyListener) {
            binding.actionText.postDelayed(
                {
                    loadDialog.dismiss()
                }, 0
            )
        }
    }

    private fun getRecentAccounts() {
        SygNetService.loadCpsAccounts(
            platform.platformId,
            platform.gameId,
            object : BaseObserver<ResponseTO<CpsAccountListTO>>(this) {
                override fun onError(e: Throwable) {
                }

                override fun onNext(t: ResponseTO<CpsAccountListTO>) {
                    t.data.run {
                        // Because run is inline, this return leaves onNext entirely.
                        if (!t.isSuccess || this == null) return
                        // A null list skips the update. showGetNewCpsAccountEntry tells the
                        // provider whether to offer obtaining a new account.
                        accountList?.run { inputViewProvider.setRecentAccounts(this, showGetNewCpsAccountEntry) }
                    }
                }
            })
    }

    private fun showObtainAccountSuccessDialog(account: CpsAccountTO) {
        // The dialog's boolean is passed through as the provider's selected argument.
        ObtainCpsAccountSuccessDialog(requireActivity(), platform.platformName, account) { withPassword ->
            inputViewProvider.onObtainAccount(account, withPassword)
        }.show()
    }

    interface OnAccountReadyListener {
        fun onAccountReady(account: RawAccountInfo, cpsAccount: CheckCpsAccountTO)
    }

}
