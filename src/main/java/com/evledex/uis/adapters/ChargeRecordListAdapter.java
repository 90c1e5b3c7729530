/*
 * Fills each charge order row from an OrderDetailTO: status text colored by status code, order id,
 * game name and icon, server short name, account, creation time and a styled amount. Most labels
 * come from formatted string resources, so the wording around each value is set by those resources
 * rather than here.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.OrderDetailTO;
import com.evledex.util.BigDecimalUtils;
import com.evledex.util.TimeUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

public class ChargeRecordListAdapter extends BaseQuickAdapter<OrderDetailTO, BaseViewHolder> {

    public final Context context;

    public ChargeRecordListAdapter(Context context, @Nullable List<OrderDetailTO> data) {
        super(R.layout.w1, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderDetailTO item) {
        TextView chargeStatus = helper.getView(R.id.e1);
        TextView orderId = helper.getView(R.id.f9);

        ImageView icon = helper.getView(R.id.g4);
        TextView gameName = helper.getView(R.id.i4);
        TextView chargeServer = helper.getView(R.id.a1);

        TextView totalAmount = helper.getView(R.id.e9);
        TextView chargeAccount = helper.getView(R.id.Y3);
        TextView chargeTime = helper.getView(R.id.f1);

        chargeStatus.setText(item.getChargeStatusToString());
        // Status 0 uses color f, statuses 1 and 3 share color g, and every other code falls to
        // color W.
        if (item.getChargeStatus() == 0) {
            chargeStatus.setTextColor(context.getResources().getColor(R.color.f));
        } else if (item.getChargeStatus() == 1 || item.getChargeStatus() == 3) {
            chargeStatus.setTextColor(context.getResources().getColor(R.color.g));
        } else {
            chargeStatus.setTextColor(context.getResources().getColor(R.color.W));
        }

        orderId.setText(context.getResources().getString(R.string.x2, item.getOrderId()));
        gameName.setText(item.getAppName());
        chargeServer.setText(item.getCpShortName());
        GlideUtil.loadRoundedCornerImage(context, icon, item.getAppIcon());
        chargeAccount.setText(context.getResources().getString(R.string.Q0, String.valueOf(item.getChargeAccount())));
        // createTime is a string that must parse as a long; a non-numeric value makes
        // Long.parseLong throw and the bind fail.
        chargeTime.setText(context.getResources().getString(R.string.J, TimeUtil.formatTime(Long.parseLong(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss")));

        // The amount is converted to double before BigDecimalUtils formats it, then placed into
        // resource b2, and that whole result is split into four styled spans.
        String prefixString = context.getResources().getString(R.string.b2, BigDecimalUtils.formatAmount(item.getAmount().doubleValue()));
        SpannableString spannableStr = new SpannableString(prefixString);
        // Spans are placed by position from both ends: the first character gets style k, the
        // middle up to three from the end gets style m, the third-last character gets style l and
        // the last two get style k again. For a six-character result the ranges are [0,1), [1,3),
        // [3,4) and [4,6). The string needs at least four characters so the middle range does not
        // end before it starts.
        spannableStr.setSpan(new TextAppearanceSpan(context, R.style.k), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new TextAppearanceSpan(context, R.style.m), 1, prefixString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new TextAppearanceSpan(context, R.style.l), prefixString.length() - 3, prefixString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new TextAppearanceSpan(context, R.style.k), prefixString.length() - 2, prefixString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        totalAmount.setText(spannableStr, TextView.BufferType.SPANNABLE);
    }
}
