/*
 * Renders a mixed benefit list in which each BenefitTO's item type picks one of ten row layouts,
 * and convert routes the row to a matching bind method. Most bind methods register child views
 * with addOnClickListener, so taps reach whatever item-child click listener the owner sets on the
 * adapter rather than being handled here. Rows that carry data read it from the item: a voucher
 * for voucher rows, zone info for zone rows, and a more-voucher list with a show-more flag for the
 * expand row. The stored context supplies resources, theme and membership state while binding.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.datas.AccountManager;
import com.evledex.ktl.ExtKt;
import com.evledex.tos.box.BenefitTO;
import com.evledex.tos.box.VoucherTO;
import com.evledex.tos.box.ZoneInfoTO;
import com.evledex.uis.widget.BaseVoucherItem;
import com.evledex.util.PriceNumUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

public class BenefitAdapter extends BaseMultiItemQuickAdapter<BenefitTO, BaseViewHolder> {

    public final Context context;

    public BenefitAdapter(Context context, List<BenefitTO> data) {
        super(data);
        this.context = context;

        // Each type number must match the value BenefitTO.getItemType returns. Types 4 and 10 get
        // a layout here but fall to the default branch in convert, so their rows show that layout
        // with nothing bound.
        addItemType(1, R.layout.g1);
        addItemType(2, R.layout.i1);
        addItemType(3, R.layout.k1);
        addItemType(4, R.layout.h1);
        addItemType(5, R.layout.m1);
        addItemType(6, R.layout.n1);
        addItemType(7, R.layout.p1);
        addItemType(8, R.layout.j1);
        addItemType(9, R.layout.l1);
        addItemType(10, R.layout.o1);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BenefitTO item) {
        switch (item.getItemType()) {
            case 2:
                bindMoreFooter(helper);
                break;
            case 1:
                bindMoreHeader(helper);
                break;
            case 8:
                bindVipButton(helper, item);
                break;
            case 7:
                bindExpandButton(helper, item);
                break;
            case 6:
                bindVoucherItem(helper, item);
                break;
            case 5:
                bindZoneItem(helper, item);
                break;
            case 3:
                bindTitleText(helper, item);
                break;
            case 9:
                bindBannerClick(helper, item);
                break;
            default:
                break;
        }
    }

    public final void bindMoreHeader(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.l2);
    }

    public final void bindMoreFooter(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.v7);
    }

    public final void bindVipButton(BaseViewHolder helper, BenefitTO item) {
        helper.addOnClickListener(R.id.O9);
        // The label is re-read from AccountManager on every bind, so a membership change shows
        // once the row is bound again.
        helper.setText(R.id.O9, AccountManager.isMember(context) ? "查看" : "去开通");
    }

    public final void bindTitleText(BaseViewHolder helper, BenefitTO item) {
        helper.setText(R.id.Aa, item.getTitle());
    }

    public final void bindBannerClick(BaseViewHolder helper, BenefitTO item) {
        helper.addOnClickListener(R.id.Vd);
    }

    public final void bindVoucherItem(BaseViewHolder helper, BenefitTO item) {
        // Two separate child views, E7 and cd, report clicks for the same row, so the click
        // listener has to tell them apart by view id.
        helper.addOnClickListener(R.id.E7);
        VoucherTO voucher = item.getVoucher();
        BaseVoucherItem vechicleItem = helper.getView(R.id.L0);
        vechicleItem.setVoucher(voucher);
        helper.addOnClickListener(R.id.cd);
    }

    public final void bindExpandButton(BaseViewHolder helper, BenefitTO item) {
        helper.addOnClickListener(R.id.I7);
        TextView btnMore = helper.getView(R.id.Zc);
        // An empty more-voucher list hides the toggle entirely, though its text and icon are still
        // set below.
        if (item.getMoreVoucherList().size() == 0) {
            btnMore.setVisibility(View.GONE);
        } else {
            btnMore.setVisibility(View.VISIBLE);
        }

        Drawable drawable;
        if (item.isShowMore()) {
            btnMore.setText("收起");
            drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.z4, context.getTheme());
        } else {
            btnMore.setText("更多");
            drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.x4, context.getTheme());
        }
        if (drawable != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would draw with empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnMore.setCompoundDrawables(null, null, drawable, null);
        }

    }

    public final void bindZoneItem(BaseViewHolder helper, BenefitTO item) {
        helper.addOnClickListener(R.id.L7);
        ZoneInfoTO zone = item.getZoneInfo();
        helper.setText(R.id.sd, zone.getZoneName());
        // The discount label is hidden when ExtKt.isValidDiscount rejects the value, which is cast
        // to float only for that check.
        if (!ExtKt.isValidDiscount((float) zone.getDiscount())) {
            helper.getView(R.id.rd).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rd).setVisibility(View.VISIBLE);

            // The stored discount is scaled by ten before formatting, so 0.85 becomes 8.5 and is
            // followed by the fixed suffix text.
            helper.setText(R.id.rd, PriceNumUtil.formatDecimal(zone.getDiscount() * 10.0) + "折起");
        }

        ImageView ivIcon = helper.getView(R.id.Y5);
        GlideUtil.loadRoundedCornerImage(context, ivIcon, zone.getIcon());
    }

}
