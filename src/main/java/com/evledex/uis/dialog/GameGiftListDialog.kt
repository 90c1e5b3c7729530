/*
 * Bottom sheet that lists a game's gifts and lets the user claim them or view a claimed code. The
 * nested input list is flattened once into typed rows, and the adapter built in onViewCreated
 * shares that same row list. Each row item calls back into onGiftClick. A gift that already has a
 * code opens GameGiftInfoDialog. Otherwise obtainGift checks login, requests the code and stores
 * it on the gift, and a refused claim opens GameGiftObtainFailedDialog. setGiftList may be called
 * before or after the view exists.
 */
package com.evledex.uis.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evledex.R
import com.evledex.databinding.DialogGameGiftListBinding
import com.evledex.datas.AccountManager
import com.evledex.ktl.ui.MultiItemAdapter
import com.evledex.nets.BaseValidCodeObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.ObtainGiftTO
import com.evledex.tos.box.ZoneDetailGiftTO
import com.evledex.util.CommonUtil
import com.evledex.util.DialogHelper
import com.evledex.util.IntentHelper
import com.evledex.util.ReportTaskUtil
import com.evledex.util.StrUtil
import com.evledex.util.UiUtil
import com.evledex.util.validcode.NeedValidCodeException
import com.evledex.util.validcode.ValidCodeHelper

class GameGiftListDialog(giftList: List<ZoneDetailGiftTO> = emptyList()) : BaseBottomSheetDialogFragment(),
    OnGiftClickCallback {
    /**
     * Declared read-only but always holds an ArrayList, so setGiftList can cast it and refill it
     * in place; the adapter receives this same instance.
     */
    private var flattenGiftList: List<DecoratedGiftTO>
    private lateinit var binding: DialogGameGiftListBinding
    private var adapter: MultiItemAdapter<DecoratedGiftTO>? = null

    init {
        // The ArrayList copy matters because flattenGiftList returns emptyList() for empty input,
        // and that list cannot be cleared or extended by the casts in setGiftList.
        flattenGiftList = ArrayList(flattenGiftList(giftList))
    }


    // View types: 0 single gift, 1 group head, 2 group body, 3 group foot (last sub-gift)
    private fun flattenGiftList(list: List<ZoneDetailGiftTO>): List<DecoratedGiftTO> {
        if (list.isEmpty()) {
            return emptyList()
        }
        val result: MutableList<DecoratedGiftTO> = ArrayList()
        for (giftTO: ZoneDetailGiftTO in list) {
            // A gift with no children becomes one single row (type 0), so any later children of
            // that gift are not shown.
            if (CommonUtil.isEmpty(giftTO.children)) {
                result.add(DecoratedGiftTO(0, giftTO))
                continue
            }
            // Example: [A with no children, B with children b1, b2, b3] flattens to A:0, B:1,
            // b1:2, b2:2, b3:3. A group with one child gives a head followed directly by a foot.
            result.add(DecoratedGiftTO(1, giftTO))
            for (i in giftTO.children.indices) {
                val child: ZoneDetailGiftTO = giftTO.children.get(i)
                if (i == giftTO.children.size - 1) {
                    result.add(DecoratedGiftTO(3, child))
                    continue
                }
                result.add(DecoratedGiftTO(2, child))
            }
        }
        return result
    }

    private fun obtainGift(gift: ZoneDetailGiftTO) {
        // Guests are sent to login and no request is made; the click must be repeated after
        // logging in.
        if (!AccountManager.isLoggedIn(context)) {
            IntentHelper.redirectToLoginOrPhone(context)
            return
        }
        SygNetService.obtainGift(
            gift.rdCode,
            gift.zoneId,
            object : BaseValidCodeObserver<ResponseTO<ObtainGiftTO>>(this) {
                override fun onNeedValidCode(e: NeedValidCodeException) {
                    DialogHelper.dismissLoading()
                    // The loading indicator is dismissed before verification starts. The callback
                    // calls obtainGift again with the same gift, so this login check and request
                    // run once more.
                    ValidCodeHelper.verifyAndRun(
                        requireActivity(),
                        e.validParams,
                        "user/obtainGift"
                    ) { obtainGift(gift) }
                }

                override fun onSimpleError(throwable: Throwable?) {
                    UiUtil.showErrorToast("网络错误", throwable)
                }

                override fun onNext(t: ResponseTO<ObtainGiftTO>) {
                    if (t.isSuccess) {
                        UiUtil.showToast("恭喜您，领取成功!")
                        // With a code now set on the gift, a later tap on it goes through
                        // onGiftClick to the info dialog instead of another request. The whole
                        // list is redrawn because the row position is not tracked.
                        gift.giftCode = t.data.giftCode
                        if (adapter != null) {
                            adapter!!.notifyDataSetChanged()
                        }
                        ReportTaskUtil.reportTask(activity, "event_receive_gift")
                    } else {
                        // A refusal that carries data opens the conditions dialog; without data
                        // only the server's message is shown.
                        val data: ObtainGiftTO? = t.data
                        if (data != null) {
                            showObtainFailedDialog(data)
                        } else {
                            UiUtil.showToast(t.msg)
                        }
                    }
                }
            })
    }

    private fun showGiftInfoDialog(gift: ZoneDetailGiftTO) {
        GameGiftInfoDialog(requireContext(), gift).show()
    }

    private fun showObtainFailedDialog(result: ObtainGiftTO) {
        GameGiftObtainFailedDialog(requireContext(), result).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGameGiftListBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onGiftClick(gift: ZoneDetailGiftTO) {
        // TextUtils.isEmpty treats a null or empty code as unclaimed.
        if (!TextUtils.isEmpty(gift.giftCode)) {
            showGiftInfoDialog(gift)
        } else {
            obtainGift(gift)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleText.text = StrUtil.fromHtml(resources.getString(R.string.game_gift_list_title))
        binding.giftList.layoutManager = LinearLayoutManager(activity)
        // The adapter is created only here, so the null checks in obtainGift and setGiftList skip
        // the refresh until the view exists.
        adapter = MultiItemAdapter(flattenGiftList)
        val emptyView: View = View.inflate(requireContext(), R.layout.layout_empty_view, null)
        val textView = emptyView.findViewById<TextView>(R.id.empty_text)
        textView.text = "暂无礼包~"
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_empty_gift, 0, 0)
        adapter!!.setEmptyView(emptyView)
        // One item is registered per row kind produced by flattenGiftList: single, head, body and
        // foot. Each gets this dialog as its click callback.
        adapter!!.addItem(SingleGiftItem(this))
        adapter!!.addItem(HeadGiftItem(this))
        adapter!!.addItem(BodyGiftItem(this))
        adapter!!.addItem(FootGiftItem(this))
        binding.giftList.setAdapter(adapter)
        binding.closeImage.setOnClickListener { view1: View? -> dismiss() }
    }

    /**
     * The flattened list is refilled in place; before onViewCreated the adapter is null, so
     * only the list is updated.
     */
    fun setGiftList(list: List<ZoneDetailGiftTO>) {
        // Flattening happens before the clear, so the old rows stay in place until the new ones
        // are ready. Example: an empty list clears every row and leaves the adapter's empty view
        // on screen.
        val newList = flattenGiftList(list)
        (flattenGiftList as MutableList<DecoratedGiftTO>).clear()
        (flattenGiftList as MutableList<DecoratedGiftTO>).addAll(newList)
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }
}
