/*
 * Shows a bottom sheet listing the given vouchers in a RecyclerView, with an empty-state view when
 * the list is empty. Tapping a row opens the voucher detail screen. Tapping the child view with id
 * cd sends the voucher id to SygNetService.dismissBanner, but only for a logged-in user. A
 * successful reply and a VoucherObtainEvent from EventBus both set the matching voucher's status
 * to 2 and redraw just that row through the shared adapter field. The dialog registers with
 * EventBus when its view is created and unregisters in onDestroy.
 */
package com.evledex.uis.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evledex.R
import com.evledex.databinding.DialogGameVoucherBinding
import com.evledex.datas.AccountManager
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.box.VoucherTO
import com.evledex.tos.events.VoucherObtainEvent
import com.evledex.util.IntentHelper
import com.evledex.util.UiUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameVoucherDialog(var vouchers: List<VoucherTO> = emptyList()) :
    BaseBottomSheetDialogFragment(), BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Set at the end of onViewCreated and used with ?. elsewhere, so a status change that arrives
     * before then is kept on the object but no row is redrawn.
     */
    private var adapter: GameVoucherAdapter? = null
    private lateinit var binding: DialogGameVoucherBinding

    private fun obtainVoucher(voucher: VoucherTO, position: Int) {
        // A logged-out user is sent to login and no request is made.
        if (!AccountManager.isLoggedIn(context)) {
            IntentHelper.redirectToLoginOrPhone(context)
            return
        }
        SygNetService.dismissBanner(voucher.id,
            object : BaseObserver<ResponseTO<*>>(this@GameVoucherDialog) {
                override fun onNext(t: ResponseTO<*>) {
                    if (t.isSuccess) {
                        UiUtil.showToast("领取成功")
                        // Mutates the shared VoucherTO in place, so the vouchers list behind the
                        // adapter sees the same status 2 that onVoucherObtainEvent sets.
                        voucher.status = 2
                        // position is the one captured at click time; the list is never reordered
                        // here, so it still points at this voucher.
                        adapter?.notifyItemChanged(position)
                    } else {
                        UiUtil.showToast(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    // Any failure only shows a toast and leaves the status unchanged.
                    UiUtil.showToast("领取失败")
                }
            })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGameVoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        view ?: return
        if (view.id == R.id.cd) {
            // getOrNull skips a position that no longer fits the list.
            val voucher = vouchers.getOrNull(position) ?: return
            obtainVoucher(voucher, position)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val voucher = vouchers.getOrNull(position) ?: return
        // For example, voucher id 15 gives "gameVoucher_15".
        val vcn = "gameVoucher_${voucher.id}"
        IntentHelper.startVoucherDetail(
            context,
            voucher,
            null,
            vcn,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        binding.voucherList.layoutManager = LinearLayoutManager(activity)
        val adapter = GameVoucherAdapter(vouchers).apply {
            // The adapter shows this view only when vouchers is empty.
            val emptyView = View.inflate(requireContext(), R.layout.X2, null)
            emptyView.findViewById<TextView>(R.id.Q7).apply {
                text = "暂无代金券~"
                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.O4, 0, 0)
            }
            setEmptyView(emptyView)
            setOnItemChildClickListener(this@GameVoucherDialog)
            setOnItemClickListener(this@GameVoucherDialog)
        }
        binding.voucherList.adapter = adapter
        this.adapter = adapter
    }

    /**
     * Delivered on the main thread, so notifyItemChanged runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoucherObtainEvent(event: VoucherObtainEvent) {
        val index = vouchers.indexOfFirst { it.id == event.id }
        // -1 means the obtained voucher is not in this dialog's list, so the event is ignored.
        if (index == -1) return
        vouchers[index].status = 2
        adapter?.notifyItemChanged(index)
    }
}
