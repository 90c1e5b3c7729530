/*
 * Binds search results into rows made of a zone item view plus optional gift and voucher links.
 * convert first copies the result's record id, name and gift and voucher counts into the zone
 * fields that bindZone reads, then shows each link group only when its count is positive. A tap on
 * a link opens game detail for the record with flag 1 for gifts or 2 for vouchers, but shows a
 * toast instead when cooperate is 0.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.SearchItemTO;
import com.evledex.uis.widget.BaseSearchResultItem;
import com.evledex.uis.widget.BaseZoneItem;
import com.evledex.util.IntentHelper;
import com.evledex.util.UiUtil;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchItemTO, BaseViewHolder> {
    public final Context context;

    public SearchResultAdapter(Context context, @Nullable List<SearchItemTO> data) {
        super(R.layout.G2, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchItemTO item) {
        //子项
        BaseZoneItem item1 = (BaseSearchResultItem) helper.getView(R.id.M0);
        // These writes change the data item itself on each bind and must run before bindZone,
        // which reads them; e.g. giftNum 3 sets haveGift to 1, giftNum 0 sets it to 0.
        item.setZoneId(item.getRecordId());
        item.setZoneName(item.getName());
        item.setHaveGift(item.getGiftNum() > 0 ? 1 : 0);
        item.setHaveVoucher(item.getVoucherNum() > 0 ? 1 : 0);
        item1.bindZone(item);

        //礼包,代金券
        LinearLayout giftGroup = helper.getView(R.id.C6);
        LinearLayout voucherGroup = helper.getView(R.id.E6);
        TextView giftText = helper.getView(R.id.D6);
        TextView voucherText = helper.getView(R.id.F6);
        if (item.getGiftNum() > 0) {
            giftGroup.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind and captures this item, so a recycled row
            // acts on the result it currently shows.
            giftText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Integer cooperate = item.getCooperate();
                    // A null cooperate value is treated like any non-zero value and lets
                    // navigation go ahead.
                    if (cooperate != null && cooperate == 0) {
                        UiUtil.showToast(context.getString(R.string.v4));
                        return;
                    }
                    IntentHelper.startGameDetailWithFlag(context, item.getRecordId(), 1);
                }
            });
        } else {
            // A gone group can't receive taps, so its old listener needs no reset.
            giftGroup.setVisibility(View.GONE);
        }
        if (item.getVoucherNum() > 0) {
            voucherGroup.setVisibility(View.VISIBLE);
            voucherText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Integer cooperate = item.getCooperate();
                    if (cooperate != null && cooperate == 0) {
                        UiUtil.showToast(context.getString(R.string.v4));
                        return;
                    }
                    IntentHelper.startGameDetailWithFlag(context, item.getRecordId(), 2);
                }
            });
        } else {
            voucherGroup.setVisibility(View.GONE);
        }

    }


}
