/*
 * Binds the home recommendation module (view type 2). Like the ad module, it shows a video or an
 * image, chosen by whether item.video is empty, and a BaseZoneItem card for the first game when
 * baseZoneList has a non-null first element. It also fills up to three compact game rows from list
 * entries 1 to 3 and may show a more button that opens the full game list. The card, the rows and
 * the image open game detail with source 2 and report to ActionTrackHelper. A row whose discount
 * is not valid offers a GamePriceDownDialog instead of a discount.
 */
package com.evledex.uis.adapters

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.ktl.isValidDiscount
import com.evledex.ktl.ui.MultiItem
import com.evledex.tos.box.BaseZoneTO
import com.evledex.tos.box.HomeIndexModuleTO
import com.evledex.uis.dialog.GamePriceDownDialog
import com.evledex.uis.widget.BaseZoneItem
import com.evledex.util.CommonUtil
import com.evledex.util.IntentHelper
import com.evledex.util.ScreenUtil
import com.evledex.util.UiUtil
import com.evledex.util.glide.GlideUtil
import com.evledex.util.glide.RoundTransform
import com.evledex.util.onClick
import com.evledex.util.track.ActionTrackHelper
import com.evledex.video.VideoPlayHelper
import com.evledex.video.VideoPlayer

/**
 * 首页推荐布局
 */
class AdapterItemGameSpecial(val context: Context) : MultiItem<HomeIndexModuleTO>() {

    override val layoutId get() = R.layout.a2

    override fun getViewType(): Int = 2

    override fun convert(helper: BaseViewHolder, item: HomeIndexModuleTO) {
        helper.setText(R.id.q6, item.zoneLabelName)
        helper.setText(R.id.p6, item.title)
        val hasVideo = !TextUtils.isEmpty(item.video)
        // showItem needs a non-empty list with a non-null first element; it is worked out before
        // the media path because both showVideo and showImage depend on it.
        val showItem = CommonUtil.hasItems(item.baseZoneList) && item.baseZoneList[0] != null
        if (hasVideo) {
            showVideo(helper, item, showItem)
        } else {
            showImage(helper, item, showItem)
        }

        // The card is shown only when showItem is true and hidden otherwise, so recycled holders
        // drop a previous module's card.
        helper.setGone(R.id.M0, showItem)
        if (showItem) {
            val videoView = helper.getView<BaseZoneItem>(R.id.M0)
            videoView.visibility = View.VISIBLE
            val baseZone: BaseZoneTO = item.baseZoneList[0] as BaseZoneTO
            videoView.bindZone(baseZone)
            videoView.setOnClickListener {
                IntentHelper
                    .startGameDetailWithSource(
                        context,
                        item.baseZoneList[0].zoneId,
                        2
                    )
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

        //多余游戏列表显示
        val extGames: List<BaseZoneTO> = item.baseZoneList
        // The whole list is passed on; setExtGames starts at entry 1 because the card above
        // already shows entry 0.
        setExtGames(extGames, helper, item)

    }

    /**
     * With fewer than two games, both the row container and the more button are hidden. Otherwise
     * the three slots take entries 1, 2 and 3 through getOrNull, and a missing entry hides its
     * slot. For example, a size of 3 fills two rows and hides the third row and the more button.
     */
    private fun setExtGames(
        extGames: List<BaseZoneTO>,
        helper: BaseViewHolder,
        item: HomeIndexModuleTO
    ) {
        val size = extGames.size
        if (size < 2) {
            helper.setGone(R.id.j7, false)
            helper.setGone(R.id.G8, false)
            return
        }
        helper.setGone(R.id.j7, true)
        val gameIds = intArrayOf(R.id.k7, R.id.l7, R.id.m7)
        for (i in gameIds.indices) {
            val gameView = helper.getView<View>(gameIds[i])
            setTypeHGameData(extGames.getOrNull(i + 1), gameView, item)
        }
        // The more button appears only from four games up; with a size of 5, entries 1 to 3 are
        // shown as rows and entry 4 can only be reached through the button.
        helper.setGone(R.id.G8, size >= 4)
        val moreBtn = helper.getView<View>(R.id.G8)
        moreBtn.setOnClickListener {
            IntentHelper.startGameList(
                context,
                item.zoneLabelId,
                item.title,
                item.zoneLabelType
            )
        }
    }


    /**
     * Binds one compact row, or hides it when game is null so a recycled slot shows nothing stale.
     * The row shows the icon and name, then either the formatted discount or, when minDiscount is
     * not a valid discount, a price-down button that opens the dialog for this game's id and name.
     */
    private fun setTypeHGameData(game: BaseZoneTO?, view: View, item: HomeIndexModuleTO) {
        if (game == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        GlideUtil.loadRoundedCornerImage(
            context,
            view.findViewById<ImageView>(R.id.g4),
            game.displayIcon
        )
        view.findViewById<TextView>(R.id.i4).text = game.zoneName
        val discountView = view.findViewById<TextView>(R.id.c4)
        val priceDownBtn = view.findViewById<View>(R.id.m4)
        if (!game.minDiscount.isValidDiscount()) {
            discountView.visibility = View.GONE
            priceDownBtn.visibility = View.VISIBLE
            priceDownBtn.onClick {
                GamePriceDownDialog.show(this@AdapterItemGameSpecial.context,game.zoneId,game.zoneName)
            }
        } else {
            discountView.visibility = View.VISIBLE
            priceDownBtn.visibility = View.GONE
            UiUtil.setLastCharSmall(discountView, UiUtil.formatDiscount(game.minDiscount))
        }

        // A row click opens detail and tracks with this row's own game, not the module's first
        // game.
        view.setOnClickListener {
            IntentHelper
                .startGameDetailWithSource(context, game.zoneId, 2)
            ActionTrackHelper.trackIndexModuleClick(
                item.title
                , item.zoneLabelName
                , item.type
                , game.zoneId
                , game.zoneName
                , false
                , game.haveVoucher == 1
                , game.haveGift == 1
                , game.minDiscount.isValidDiscount()
            )
        }
    }

    /**
     * Image mode hides the VideoPlayer and shows the image. With a card present, loadRoundImageAlt
     * is used and a click goes to the first game. Otherwise loadRoundImage is used, and a click
     * goes to the module's own zoneId, tracked with the module title and every flag false. The
     * context here comes from the item view, not from the constructor.
     */
    private fun showImage(helper: BaseViewHolder, item: HomeIndexModuleTO, showItem: Boolean) {
        helper.setGone(R.id.fe, false)
        val imgView = helper.getView<ImageView>(R.id.o6)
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
     * Video mode hides the image view and sets the cover, list playback and a video id built from
     * zoneId and the adapter position. The title string joins layoutPosition, "=" and the URL.
     */
    private fun showVideo(helper: BaseViewHolder, item: HomeIndexModuleTO, showItem: Boolean) {
        helper.setGone(R.id.o6, false)
        val videoView = helper.getView<VideoPlayer>(R.id.fe)
        videoView.visibility = View.VISIBLE
        val videoUrl = item.video
        val videoCoverUrl = item.videoCoverPic
        val title = helper.layoutPosition.toString() + "=" + videoUrl
        val gameName = item.title
        videoView.setThumbImage(videoCoverUrl)
        videoView.videoId = VideoPlayHelper.makeVideoId(item.zoneId.toLong(), helper.bindingAdapterPosition.toLong())
        videoView.setUpInList(gameName, videoUrl, title, helper.bindingAdapterPosition)
        // The radius is 8dp; only the top corners are rounded when a card sits below the video,
        // and all four otherwise.
        UiUtil.setCornerRadiusWithType(
            videoView,
            ScreenUtil.dp2px(8.0f),
            if (showItem) RoundTransform.CornerType.TOP else RoundTransform.CornerType.ALL
        )
    }
}
