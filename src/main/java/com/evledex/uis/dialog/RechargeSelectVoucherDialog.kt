/*
 * Bottom sheet listing vouchers for a recharge; it reads the list, amount and discount from its
 * arguments and asks isVoucherUsable about each voucher. The header counts usable vouchers, and
 * each row's button reads unusable, selected or select. Every choice goes through select, which
 * records the id, tells the listener and dismisses. The chosen id lives in a companion field, so
 * it carries over to later dialog instances until a clear_selected argument or a new choice resets
 * it.
 */
package com.evledex.uis.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evledex.databinding.DialogRechargeSelectVoucherBinding
import com.evledex.tos.box.VoucherTO
import com.evledex.uis.fragment.isVoucherUsable
import com.evledex.uis.widget.BaseVoucherItem

/**
 * 充值时选择代金券。参数：list（代金券）、amount（充值金额）、discount（折扣）、clear_selected（当前未选券）。
 * 不可用的券按钮置灰；点选后回调并关闭，点“不使用”（textView2）回调 null
 */
class RechargeSelectVoucherDialog : BaseBottomSheetDialogFragment() {

    interface OnVoucherSelectedListener {
        fun onVoucherSelected(item: VoucherTO?)
    }

    /**
     * Set by the caller before showing; if it is null, a choice still updates selectedId and
     * closes the dialog, but nobody is told.
     */
    var onVoucherSelectedListener: OnVoucherSelectedListener? = null

    private lateinit var binding: DialogRechargeSelectVoucherBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRechargeSelectVoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val list: List<VoucherTO> = args.getParcelableArrayList("list") ?: emptyList()
        val amount = args.getFloat("amount")
        val discount = args.getFloat("discount")
        // Runs before the adapter is bound, so every row's button text already reflects the
        // cleared state.
        if (args.getBoolean("clear_selected")) selectedId = 0
        binding.textView1.text = "选择代金券（${list.count { isVoucherUsable(it, amount, discount) }}张可用）"
        binding.textView2.setOnClickListener { select(null) }
        binding.recyclerView1.layoutManager = LinearLayoutManager(context)
        binding.recyclerView1.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = list.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(BaseVoucherItem(parent.context, null)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val voucher = list[position]
                val item = holder.itemView as BaseVoucherItem
                item.setVoucher(voucher)
                val usable = isVoucherUsable(voucher, amount, discount)
                item.actionButton.isEnabled = usable
                item.actionButton.text = if (!usable) "不可用" else if (voucher.id == selectedId) "已选择" else "选择"
                // Tapping the voucher that is already selected passes null and so deselects it;
                // tapping any other voucher passes that voucher. Unusable rows have a disabled
                // button, so their clicks never reach select.
                item.actionButton.setOnClickListener { select(if (voucher.id == selectedId) null else voucher) }
            }
        }
    }

    /**
     * A null voucher maps to id 0, the none-selected value that the row labels compare against.
     */
    private fun select(voucher: VoucherTO?) {
        selectedId = voucher?.id ?: 0
        onVoucherSelectedListener?.onVoucherSelected(voucher)
        dismissAllowingStateLoss()
    }

    companion object {
        /** 上次选中的代金券 id，0 为未选 */
        private var selectedId = 0
    }
}
