/*
 * Shows a VIP price table and an optional remark, both taken from the VipPriceTableTO passed to
 * the constructor. When the table has rows, a header container is shown and the list wraps its
 * content. When there are no rows, the header is hidden and the list stretches to fill the space
 * so the adapter's empty view can be seen.
 */
package com.evledex.uis.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.VipPriceItemTO;
import com.evledex.tos.box.VipPriceTableTO;
import com.evledex.uis.adapters.VipPriceTableAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 会员价格表
 */
public class VipPriceTableFragment extends BaseFragment {

    public RecyclerView mRecyclerView;
    public @Nullable VipPriceTableTO priceTable;
    public List<VipPriceItemTO> priceItems;
    public View tableContainer;

    /**
     * A fragment built this way has a null priceTable, which viewCreated renders as the empty
     * state with no remark.
     */
    public VipPriceTableFragment() {
        // 用于恢复Fragment
    }

    @SuppressLint("ValidFragment")
    public VipPriceTableFragment(VipPriceTableTO priceTable) {
        this.priceTable = priceTable;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.V0;
    }

    @Override
    public void viewCreated(@NotNull View view) {
        //绑定控件
        tableContainer = findViewById(R.id.D7);
        mRecyclerView = (RecyclerView) findViewById(R.id.H9);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        String remark = null;
        if (priceTable != null) {
            priceItems = priceTable.getVipPriceDetailList();
            remark = priceTable.getRemark();
        }
        // A null or empty list takes the empty-state layout. Height 0 with weight 1 makes the list
        // take the leftover space of its parent. Both casts require that parent to be a
        // LinearLayout.
        if (priceItems == null || priceItems.size() == 0) {
            priceItems = new ArrayList<>();

            tableContainer.setVisibility(View.GONE);
            LinearLayout.LayoutParams rvLayoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
            rvLayoutParams.height = 0;
            rvLayoutParams.weight = 1.0F;
        } else {
            tableContainer.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams rvLayoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
            // When rows are present, the list sizes to its rows with no weight, so it does not
            // stretch.
            rvLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            rvLayoutParams.weight = 0;
        }


        BaseQuickAdapter<VipPriceItemTO, BaseViewHolder> adapter = new VipPriceTableAdapter(priceItems);
        // The adapter shows this view in place of rows whenever priceItems is empty.
        View emptyView = View.inflate(requireContext(), R.layout.X2, null);
        TextView emptyMessageTv = emptyView.findViewById(R.id.Q7);
        emptyMessageTv.setText("暂时没有VIP价格表~");
        emptyMessageTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.S4, 0, 0);
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);

        // 绑定备注
        final View remarkContainer = findViewById(R.id.me);
        final TextView remarkTv = (TextView) findViewById(R.id.le);
        // A remark that is null or empty hides its whole container.
        if (TextUtils.isEmpty(remark)) {
            remarkContainer.setVisibility(View.GONE);
        } else {
            remarkContainer.setVisibility(View.VISIBLE);
            remarkTv.setText(remark);
        }
    }
}
