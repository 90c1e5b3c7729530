/*
 * Runs a two-step recharge for one game platform: an account-entry fragment first, then a checkout
 * fragment, swapped by FragmentSwitcher in the R.id.w1 container. The platform arrives as the
 * "data" parcelable extra; without it the screen finishes at once. The account fragment calls
 * onAccountReady, which stores the account and check result and then moves to step two. The
 * checkout fragment's arguments are built from those stored fields. A successful PayResultEvent
 * triggers coin refresh and recharge-success events for the platform's game.
 */
package com.evledex.uis.activities

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.evledex.R
import com.evledex.ktl.toast
import com.evledex.ktl.ui.KBaseActivity
import com.evledex.ktl.util.FragmentCreater
import com.evledex.ktl.util.FragmentSwitcher
import com.evledex.tos.box.CheckCpsAccountTO
import com.evledex.tos.box.GameResourcePlatformTO
import com.evledex.tos.box.RawAccountInfo
import com.evledex.tos.events.CpsRechargeSuccessEvent
import com.evledex.tos.events.PayResultEvent
import com.evledex.tos.events.RefreshCoinEvent
import com.evledex.uis.fragment.RechargeAccountFragment
import com.evledex.uis.fragment.RechargeCheckoutFragment
import com.evledex.util.CsSdkWrapper
import com.evledex.util.DialogHelper
import com.evledex.util.UiUtil
import com.evledex.util.onClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 自动充值、人工充值和上号充值
 */
class CpsRechargeActivity : KBaseActivity(), RechargeAccountFragment.OnAccountReadyListener,
    CsSdkWrapper.CsSdkStateListener {

    companion object {
        const val KEY_PLATFORM = "key_platform"
    }

    /**
     * Filled only by onAccountReady and read when the checkout fragment is built.
     */
    private var rawAccount: RawAccountInfo? = null
    private var checkCpsAccountTO: CheckCpsAccountTO? =
        null
    private var platformRecharge: GameResourcePlatformTO? =
        null
    /**
     * Copied from the platform in init; 2 and 3 pick the manual and account-login titles, and any
     * other value shows the automatic title.
     */
    private var rechargeType = 1
    private var fragmentSwitcher: FragmentSwitcher? =
        null

    /**
     * Set when initCsSdk runs and reported back by hasCsSdkInitedWithMe.
     */
    private var calledInitCsSdk = false

    override fun init() {
        platformRecharge =
            intent.getParcelableExtra("data")
        if (platformRecharge == null) {
            toast("非法参数")
            finish()
            return
        }
        rechargeType = platformRecharge!!.rechargeType
        initTitle()
        fragmentSwitcher =
            FragmentSwitcher(R.id.w1, 2, object :
                FragmentCreater {
                // Each call to these getters builds a new fragment instance.
                override fun createItem(index: Int): Fragment {
                    return if (index == 0) {
                        accountInputFragment
                    } else {
                        rechargeCheckoutFragment
                    }
                }

                override fun showItem(fragment: Fragment) {

                }
            })
        // The switcher is created just above, so the first page is shown only after that.
        switchFragment(0)
        EventBus.getDefault().register(this)
    }

    override fun initCsSdk(activity: Activity) {
        CsSdkWrapper.getInstance().init(activity)
        calledInitCsSdk = true
    }

    override fun hasCsSdkInitedWithMe(): Boolean {
        return calledInitCsSdk
    }

    override fun isSecureDependsOnLogin(): Boolean {
        return true
    }

    /**
     * Both values are stored before switching, because the checkout getter reads them at the
     * moment it creates the fragment.
     */
    override fun onAccountReady(
        account: RawAccountInfo,
        cpsAccount: CheckCpsAccountTO
    ) {
        this.rawAccount = account
        this.checkCpsAccountTO = cpsAccount
        switchFragment(1)
    }

    private val accountInputFragment: Fragment
        get() {
            val fragment =
                RechargeAccountFragment()
            val args = Bundle()
            args.putParcelable(KEY_PLATFORM, platformRecharge)
            fragment.setArguments(args)
            // Routes onAccountReady back to this activity.
            fragment.accountReadyListener = this
            return fragment
        }

    // 充值第二页
    private val rechargeCheckoutFragment: Fragment
        get() {
            // If this fragment were created before onAccountReady, the account and check entries
            // would hold null.
            val fragment =
                RechargeCheckoutFragment()
            val args = Bundle()
            args.putParcelable("key_account", rawAccount)
            args.putParcelable("key_cps_info", checkCpsAccountTO)
            args.putParcelable(KEY_PLATFORM, platformRecharge)
            fragment.setArguments(args)
            return fragment
        }

    private fun initTitle() {
        val title = when (rechargeType) {
            2 -> "人工充值"
            3 -> "上号充值"
            else -> "自动充值"
        }
        setTitle(title)
        val imageView = ImageView(this)
        imageView.setImageResource(R.drawable.r4)
        imageView.onClick {
            DialogHelper.showContactDialog(this@CpsRechargeActivity, 0)
        }
        setActionView(imageView)
    }

    private fun switchFragment(index: Int) {
        // Does nothing if init finished early and no switcher was created.
        if (fragmentSwitcher != null) {
            val transaction =
                supportFragmentManager.beginTransaction()
            fragmentSwitcher?.switchFragment(
                index,
                transaction
            )
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.E
    }

    /**
     * Besides the coin refresh, posts CpsRechargeSuccessEvent carrying the platform's gameId when
     * a platform is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent) {
        if (event.result == 1) {
            UiUtil.showToast("充值成功")
            EventBus.getDefault().post(RefreshCoinEvent())
            platformRecharge?.let {
                EventBus.getDefault()
                    .post(CpsRechargeSuccessEvent(it.gameId))
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
