/*
 * Binds one pre-booked game row per call: name, rounded icon, formatted discount, an upload-state
 * badge and a time line. In each branch the row's views get the same set of properties as in the
 * other branch, so a recycled row keeps no styling from the item it showed before.
 */
package com.evledex.uis.adapters

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evledex.R
import com.evledex.tos.box.MyPrebookGameTO
import com.evledex.util.TimeUtil
import com.evledex.util.UiUtil
import com.evledex.util.glide.GlideUtil

class MyPrebookGameAdapter(data: List<MyPrebookGameTO>) :
    BaseQuickAdapter<MyPrebookGameTO?, BaseViewHolder>(R.layout.o2, data) {

    override fun convert(helper: BaseViewHolder, item: MyPrebookGameTO?) {
        // A null item returns without touching the views, so the row keeps whatever the previous
        // binding set.
        if (item != null) {
            helper.setText(R.id.i4, item.gameName)
            GlideUtil.loadRoundedCornerImage(
                mContext,
                helper.getView<ImageView>(R.id.g4),
                item.icon
            )
            // Passing false makes the view visible on every bind.
            helper.setGone(R.id.b4, false)
            helper.setText(R.id.c4, "${UiUtil.formatDiscount(item.discount)}")

            //已上传更新时间逻辑：上传时间大于0且已上传的，视为已上传更新，未上传的和上传时间为0的，视为未上传更新
            val upLoadTime = item.openUpLoadTime
            // An upload time counts as uploaded only when it is positive and not in the future. A
            // value of 0, or a time one hour ahead, takes the else branch.
            if (upLoadTime > 0 && upLoadTime <= System.currentTimeMillis()) {
                helper.setText(R.id.l4, "")
                helper.setBackgroundRes(R.id.l4, R.drawable.p2)
                helper.setTextColor(
                    R.id.l4,
                    mContext.resources.getColor(R.color.q)
                )
            } else { //未上传更新
                helper.setText(R.id.l4, "")
                helper.setBackgroundRes(R.id.l4, R.drawable.r)
                helper.setTextColor(
                    R.id.l4,
                    mContext.resources.getColor(R.color.U)
                )
            }
            //时间展示：优先开测时间，其次说明加时间，否则显示默认文案
            if (item.openTestStartTime > 0) {
                helper.setText(
                    R.id.h4,
                    "${TimeUtil.formatTime(item.openTestStartTime, "")}"
                )
            } else if (!TextUtils.isEmpty(item.timeLabel) && item.labelTime > 0) {
                // This branch is reached only when openTestStartTime is 0 or negative. It also
                // needs both a non-empty label and a positive labelTime, and joins the label and
                // formatted time with a space.
                val time = TimeUtil.formatTime(item.labelTime, "")
                helper.setText(R.id.h4, item.timeLabel + " " + time + "")
            } else {
                // A label whose labelTime is 0 ends up here, so that label is not shown.
                helper.setText(R.id.h4, item.timeHint)
            }
        }
    }
}
