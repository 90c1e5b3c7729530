/*
 * Binds each customer service entry's icon, loaded with rounded corners through GlideUtil, and its
 * business name into layout y1.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.CustomerConfigTO;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

public class ContactCustomerAdapter extends BaseQuickAdapter<CustomerConfigTO, BaseViewHolder> {

    public final Context context;

    public ContactCustomerAdapter(Context context, @Nullable List<CustomerConfigTO> data) {
        super(R.layout.y1, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CustomerConfigTO item) {
        ImageView customerIcon = helper.getView(R.id.e6);
        // Rows register no child clicks, so any tap handling has to come from the adapter's item
        // click listener.
        GlideUtil.loadRoundedCornerImage(context, customerIcon, item.getBussinessIcon());
        helper.setText(R.id.f6, item.getBussinessName());
    }
}
