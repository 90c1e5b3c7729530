/*
 * Binds the home-page ad module (view type 3): a media area that is either an inline video or a
 * rounded image, chosen by whether item.video is empty, and, when baseZoneList has a non-null
 * first entry, a BaseZoneItem card for that game below the media. convert works out both flags and
 * hands the media to showVideo or showImage. Each of those hides the other media view, so one
 * layout serves both cases. Clicks on the image and on the card open the game detail screen with
 * source 2 and report the module and game to ActionTrackHelper.
 */
package com.evledex.uis.adapters

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.ktl.isValidDiscount
import com.evledex.ktl.ui.MultiItem
import com.evledex.tos.box.BaseZoneTO
import com.evledex.tos.box.HomeIndexModuleTO
import com.evledex.uis.widget.BaseZoneItem
import com.evledex.util.CommonUtil
import com.evledex.util.IntentHelper
import com.evledex.util.ScreenUtil
import com.evledex.util.UiUtil
import com.evledex.util.glide.GlideUtil
import com.evledex.util.glide.RoundTransform
import com.evledex.util.track.ActionTrackHelper
import com.evledex.video.VideoPlayHelper
import com.evledex.video.VideoPlayer

/**
 * 首页广告推荐布局
 */
class AdapterItemGameAd : MultiItem<HomeIndexModuleTO>() {

    override val layoutId get() = R.layout.d2

    override fun getViewType(): Int = 3

    override fun convert(helper: BaseViewHolder, item: HomeIndexModuleTO) {
        // An empty or null video string sends the module down the image path.
        val hasVideo = !TextUtils.isEmpty(item.video)
        val videoView = helper.getView<BaseZoneItem>(R.id.M0)
        // showItem needs a non-empty list whose first element is non-null; it decides whether the
        // card is shown, how the media corners are rounded and which game the image links to.
        val showItem = CommonUtil.hasItems(item.baseZoneList) && item.baseZoneList[0] != null
        if (hasVideo) {
            showVideo(helper, item, showItem)
        } else {
            showImage(helper, item, showItem)
        }

        // setGone shows the card only when showItem is true and hides it otherwise, so a recycled
        // holder does not keep a previous module's card.
        helper.setGone(R.id.M0, showItem)
        if (showItem) {
            val baseZone: BaseZoneTO = item.baseZoneList[0] as BaseZoneTO
            videoView.bindZone(baseZone)
            videoView.setOnClickListener {
                val context = it.context
                IntentHelper
                    .startGameDetailWithSource(context, baseZone.zoneId, 2)
                // The voucher and gift flags are true only when the zone's field equals 1, the
                // discount flag comes from isValidDiscount on minDiscount, and the sixth argument
                // is passed as false.
                ActionTrackHelper.trackIndexModuleClick(
                    item.title
                    , item.zoneLabelName
                    , item.type
                    , baseZone.zoneId
                    , baseZone.zoneName
                    , false
                    , baseZone.haveVoucher == 1
                    , baseZone.haveGift == 1
                    , baseZone.minDiscount.isValidDiscount()
                )
            }
        }
    }

    /**
     * Image mode hides the VideoPlayer view and shows the image view. With a card present, the
     * picture loads through loadRoundImageAlt and a click goes to the first game. Without a card,
     * loadRoundImage is used and a click goes to the module's own zoneId, tracked with the module
     * title as the game name and every flag false.
     */
    private fun showImage(helper: BaseViewHolder, item: HomeIndexModuleTO, showItem: Boolean) {
        helper.setGone(R.id.fe, false)
        val imgView = helper.getView<ImageView>(R.id.s6)
        imgView.visibility = View.VISIBLE
        val context = helper.itemView.context
        if (showItem) {
            GlideUtil.loadRoundImageAlt(context, imgView, item.picUrl)
            val baseZone: BaseZoneTO = item.baseZoneList[0] as BaseZoneTO
            imgView.setOnClickListener {
                IntentHelper
                    .startGameDetailWithSource(context, baseZone.zoneId, 2)
                ActionTrackHelper.trackIndexModuleClick(
                    item.title
                    , item.zoneLabelName
                    , item.type
                    , baseZone.zoneId
                    , baseZone.zoneName
                    , false
                    , baseZone.haveVoucher == 1
                    , baseZone.haveGift == 1
                    , baseZone.minDiscount.isValidDiscount()
                )
            }
        } else {
            GlideUtil.loadRoundImage(context, imgView, item.picUrl)
            imgView.setOnClickListener {
                IntentHelper
                    .startGameDetailWithSource(context, item.zoneId, 2)
                ActionTrackHelper.trackIndexModuleClick(
                    item.title
                    , item.zoneLabelName
                    , item.type
                    , item.zoneId
                    , item.title
                    , false
                    , false
                    , false
                    , false
                )
            }
        }
    }

    /**
     * Video mode hides the image view and sets the VideoPlayer up for playback inside the list.
     * The title passed on is the adapter position, "=" and the URL, so position 4 gives "4="
     * followed by the URL. The video id is built from the module's zoneId and the adapter
     * position.
     */
    private fun showVideo(helper: BaseViewHolder, item: HomeIndexModuleTO, showItem: Boolean) {
        helper.setGone(R.id.s6, false)
        val videoView = helper.getView<VideoPlayer>(R.id.fe)
        videoView.visibility = View.VISIBLE
        val videoUrl = item.video
        val videoCoverUrl = item.videoCoverPic
        val title = helper.bindingAdapterPosition.toString() + "=" + videoUrl
        val gameName = item.title
        videoView.setThumbImage(videoCoverUrl)
        videoView.videoId = VideoPlayHelper.makeVideoId(item.zoneId.toLong(), helper.bindingAdapterPosition.toLong())
        videoView.setUpInList(gameName, videoUrl, title, helper.bindingAdapterPosition)
        // The radius is 8dp; only the top corners are rounded when a game card sits below the
        // video, and all four otherwise.
        UiUtil.setCornerRadiusWithType(
            videoView,
            ScreenUtil.dp2px(8.0f),
            if (showItem) RoundTransform.CornerType.TOP else RoundTransform.CornerType.ALL
        )
    }
}
