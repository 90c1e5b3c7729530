/*
 * Shows a modular game list. loadData asks GameListModPresenter for index data, and
 * responseIndexData flattens the returned module list into adapter rows and then rebuilds the
 * header views from the top ads. Each type-1 module is expanded into a header row, one middle row
 * per zone and a footer row. The fragment registers with EventBus once its view is created and
 * unregisters in onDestroy. VideoPlayHelper is given the recycler view and the id of the player
 * that sits inside the game banner.
 */
package com.evledex.uis.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import com.evledex.R
import com.evledex.datas.CheckAccountEvent
import com.evledex.ktl.mvp.contract.GameListModContract
import com.evledex.ktl.mvp.contract.GameListModPresenter
import com.evledex.ktl.px
import com.evledex.ktl.ui.MultiItemAdapter
import com.evledex.tos.box.BaseZoneTO
import com.evledex.tos.box.HomeIndexModuleTO
import com.evledex.tos.box.HomeIndexTO
import com.evledex.tos.box.HomeIndexTopAdvTO
import com.evledex.uis.adapters.AdapterItemGameAd
import com.evledex.uis.adapters.AdapterItemGameSpecial
import com.evledex.uis.widget.BaseZoneItem
import com.evledex.util.IntentHelper
import com.evledex.util.LoginHelper
import com.evledex.util.ScreenUtil
import com.evledex.util.UiUtil
import com.evledex.util.glide.GlideUtil
import com.evledex.util.glide.RoundTransform
import com.evledex.util.track.ActionTrackHelper
import com.evledex.video.VideoPlayHelper
import com.evledex.video.VideoPlayer
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 模块化的游戏列表页
 */
class GameListModFragment : BaseListFragment<HomeIndexModuleTO>(), GameListModContract.GameListModView {

    val presenter = GameListModPresenter(this)

    /**
     * The subscription is sticky, so an event posted before registration still arrives here.
     * Removing it after handling keeps the login snackbar from showing again on a later
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun checkAccount(event: CheckAccountEvent) {
        val snackbar = Snackbar.make(recyclerView, R.string.A, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.P3) { LoginHelper().login(context) }
        snackbar.show()
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun viewCreated(root: View) {
        super.viewCreated(root)
        // EventBus rejects a second register call for the same subscriber, so the check matters
        // when the view is created again while this fragment instance lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        refreshLayout.setBackgroundColor(-0xf0f10)
        VideoPlayHelper.initVideoPlayer()
        VideoPlayHelper.assistWith(
            this,
            R.id.fe,
            recyclerView,
            intArrayOf(273, 3, 2)
        )
    }

    /**
     * MultiItemAdapter starts with null data, and responseIndexData fills it later through
     * setNewData; one adapter item is registered for each kind of row.
     */
    override fun getAdapter(): BaseQuickAdapter<HomeIndexModuleTO, BaseViewHolder> {
        return MultiItemAdapter<HomeIndexModuleTO>(null).apply {
            addItem(AdapterItemGameSpecial(requireActivity()))
            addItem(AdapterItemGameAd())
            addItem(AdapterGameItemHeader())
            addItem(AdapterGameItemMiddle())
            addItem(AdapterGameItemFooter())
        }
    }

    /**
     * The page number is not used, so every load fetches the whole index. The pull-to-refresh
     * spinner stops at once, and the fragment's loading view stays until responseIndexData calls
     * endLoading.
     */
    override fun loadData(page: Int) {
        presenter.requestIndexData()
        refreshLayout.setRefreshing(false)
        showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun responseIndexData(data: HomeIndexTO?) {
        endLoading()
        // A null response marks the refresh as failed and leaves the current rows and headers as
        // they were.
        if (data == null) {
            refreshFailed()
            return
        }
        adapter.setNewData(flattenGameListAsModule(data.moduleList))
        refreshOk(false)
        // Headers are rebuilt after the rows on every successful load. The adapter is read back
        // from recyclerView and cast to MultiItemAdapter, the type that getAdapter creates.
        addHeader(data.topAdList, recyclerView.adapter as MultiItemAdapter<*>)
    }

    /**
     *  [TYPE_GAME_HEADER]|[BaseZoneTO]|[TYPE_GAME_FOOTER]
     */
    private fun flattenGameListAsModule(data: List<HomeIndexModuleTO>?): List<HomeIndexModuleTO>? {
        // A null module list passes through as null, and an empty one gives an empty list.
        if (data == null) {
            return null
        }
        val list = ArrayList<HomeIndexModuleTO>()
        for (to in data) {
            // Only type-1 modules are expanded, and others are copied as they are. For example,
            // [type 2, type 1 with two zones] becomes [type 2, header, middle, middle, footer].
            if (to.type != 1) {
                list.add(to)
                continue
            }
            //游戏列表的特殊处理
            //处理头部
            val top = HomeIndexGameItemModule(HomeIndexGameItemModule.TYPE_GAME_HEADER).apply {
                title = to.title
                zoneLabelName = to.zoneLabelName
                zoneLabelId = to.zoneLabelId
                zoneLabelType = to.zoneLabelType
            }
            list.add(top)
            //处理内容
            to.baseZoneList?.forEach {
                // Each element is cast to BaseZoneTO, and the cast throws ClassCastException for
                // any element of another type.
                it as BaseZoneTO
                list.add(
                    HomeIndexGameItemModule(HomeIndexGameItemModule.TYPE_GAME_MIDDLE).apply {
                        title = to.title
                        zoneLabelName = to.zoneLabelName
                        baseZone = it
                    })
            }
            //处理尾部
            val footer = HomeIndexGameItemModule(HomeIndexGameItemModule.TYPE_GAME_FOOTER)
            list.add(footer)
        }
        return list
    }

    /**
     * 添加头部
     * @param ad 广告
     */
    private fun addHeader(
        ad: List<HomeIndexTopAdvTO>?,
        adapter: MultiItemAdapter<*>
    ) {
        // Clearing first keeps repeated loads from stacking banners and shortcut rows.
        adapter.removeAllHeaderView()
        var addBanner = false
        //广告
        if (ad != null && ad.isNotEmpty()) {
            addBanner = true
            // Only the first ad's adType decides the layout. A value of 3 shows that single ad
            // with its game, and any other value shows every ad in the image pager.
            val first = ad[0]
            adapter.addHeaderView(if (first.adType == 3) bannerWithGame(first) else bannerImage(ad))
        }
        //签到 开服表 APP直出
        val header = View.inflate(activity, R.layout.U1, null)
        header.findViewById<View>(R.id.h6).setOnClickListener {
            IntentHelper.startSignDetail(header.context, 1)
        }
        // Of the three shortcut buttons, only this one also sends a tracking event.
        header.findViewById<View>(R.id.i6).setOnClickListener {
            IntentHelper.startOpenServerAndTest(header.context)
            ActionTrackHelper.trackOpenTestClick()
        }
        header.findViewById<View>(R.id.j6).setOnClickListener {
            IntentHelper.startCoinRecharge(header.context, -1f, 1)
        }
        // When no banner was added, the shortcut row gets a top padding of 16.px.
        if (!addBanner) {
            header.setPadding(
                header.paddingLeft,
                16.px.toInt(),
                header.paddingRight,
                header.paddingBottom
            )
        }
        // The shortcut row is always added, and it comes after the banner when there is one.
        adapter.addHeaderView(header)
    }

    /**
     * 带游戏的广告
     */
    private fun bannerWithGame(ad: HomeIndexTopAdvTO): View {
        val view = View.inflate(activity, R.layout.e2, null)
        // A non-empty video shows the inline player with the cover as its thumbnail. Otherwise the
        // cover image is shown, and a click opens game detail when redirectType is 1, or else a
        // web page at redirectUrl.
        val hasVideo = !TextUtils.isEmpty(ad.video)
        val videoPlayer = view.findViewById<VideoPlayer>(R.id.fe)
        val img = view.findViewById<ImageView>(R.id.s6)
        if (hasVideo) {
            img.visibility = View.GONE
            videoPlayer.visibility = View.VISIBLE
            val originUrl = ad.video
            val thumbUrl = ad.videoCoverPic
            val jumpUrl = "topAd=$originUrl"
            val name = ad.title
            videoPlayer.apply {
                setThumbImage(thumbUrl)
                videoId = VideoPlayHelper.makeVideoId(ad.zoneId.toLong(), 0)
                setUpInList(name, originUrl, jumpUrl, 0)
            }
            UiUtil.setCornerRadiusWithType(videoPlayer, ScreenUtil.dp2px(8f), RoundTransform.CornerType.TOP)
        } else {
            videoPlayer.visibility = View.GONE
            img.visibility = View.VISIBLE
            GlideUtil.loadRoundImageAlt(context, img, ad.coverPic)
            img.setOnClickListener {
                if (ad.redirectType == 1) {
                    IntentHelper.startGameDetailWithSource(
                        requireContext(),
                        ad.zoneId,
                        3
                    )
                } else {
                    IntentHelper.startWeb(requireContext(), ad.redirectUrl, ad.title)
                }
                ActionTrackHelper.trackIndexAdsClick(ad.title, ad.adType, ad.redirectType, ad.zoneId)
            }
        }
        // The game row always binds and opens the first entry of baseZoneList, while its tracking
        // call still reports the ad's own zoneId.
        view.findViewById<BaseZoneItem>(R.id.M0).apply {
            bindZone(ad.baseZoneList[0])
            setOnClickListener {
                IntentHelper.startGameDetailWithSource(
                    requireContext(),
                    ad.baseZoneList[0].zoneId,
                    3
                )
                ActionTrackHelper.trackIndexAdsClick(ad.title, ad.adType, ad.redirectType, ad.zoneId)
            }
        }
        return view
    }

    /**
     * 图片模式
     * @param ad 广告
     */
    private fun bannerImage(ad: List<HomeIndexTopAdvTO>): View {
        val view = View.inflate(activity, R.layout.f2, null)
        val viewPager = view.findViewById<ViewPager>(R.id.h9)
        // instantiateItem adds each page to the container and returns that same view as the page
        // key. This lets isViewFromObject compare it directly and lets destroyItem remove it with
        // a single cast.
        viewPager.adapter = object : PagerAdapter() {
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            override fun getCount(): Int {
                return ad.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val pager = View.inflate(activity, R.layout.c2, null)
                val bannerImg = pager.findViewById<ImageView>(R.id.r6)
                val item = ad[position]
                GlideUtil.loadRoundImage(context, bannerImg, item.coverPic)
                pager.setOnClickListener {
                    if (item.redirectType == 1) {
                        IntentHelper.startGameDetailWithSource(
                            requireContext(),
                            item.zoneId,
                            3
                        )
                    } else {
                        IntentHelper.startWeb(
                            requireContext(),
                            item.redirectUrl,
                            item.title
                        )
                    }
                    ActionTrackHelper.trackIndexAdsClick(
                        item.title,
                        item.adType,
                        item.redirectType,
                        item.zoneId
                    )
                }
                // Both values equal ViewGroup.LayoutParams.MATCH_PARENT, so each page fills the
                // pager.
                pager.layoutParams = ViewGroup.LayoutParams(-1, -1)
                container.addView(pager)
                UiUtil.setCornerRadius(pager, ScreenUtil.dp2px(8f))
                return pager
            }

            override fun isViewFromObject(view: View, o: Any): Boolean {
                return view == o
            }
        }
        UiUtil.setCornerRadius(viewPager, ScreenUtil.dp2px(8f))
        val indicator = view.findViewById<DotsIndicator>(R.id.R2)
        // The dots indicator is bound to the pager only when there is more than one ad, and it is
        // hidden for a single ad.
        if (ad.size > 1) {
            indicator.visibility = View.VISIBLE
            indicator.setViewPager(viewPager)
        } else {
            indicator.visibility = View.GONE
        }
        return view
    }
}
