/*
 * Voucher card that inflates its layout in the constructor and fills it from a VoucherTO in
 * setVoucher. setVoucher sets the name, amount, type, threshold text, stacking tag, validity
 * period and applicable games, then configures the action button from the voucher status. The
 * button hands taps to statusClickListener, which is read at click time, so it may be set before
 * or after setVoucher.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.evledex.R;
import com.evledex.tos.box.VoucherTO;
import com.evledex.util.PriceNumUtil;
import com.evledex.util.TimeUtil;

public class BaseVoucherItem extends RelativeLayout {
    public TextView typeView;
    public TextView nameView;
    public TextView amountView;
    public TextView conditionView;
    public TextView periodView;
    public TextView applyView;
    public TextView discountTagView;
    public View tagBackground;
    public TextView actionButton;
    public View.OnClickListener statusClickListener;
    public RelativeLayout container;
    public RelativeLayout tagLayout;

    public BaseVoucherItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Called from the constructor through initViews, so a subclass override runs before that
     * subclass's own fields are initialised and must not depend on them.
     */
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.d1;
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this);
        container = findViewById(R.id.H7);
        typeView = findViewById(R.id.fd);
        nameView = findViewById(R.id.Xc);
        periodView = findViewById(R.id.gd);
        applyView = findViewById(R.id.ra);
        tagLayout = findViewById(R.id.F7);
        amountView = findViewById(R.id.Vc);
        conditionView = findViewById(R.id.Yc);
        actionButton = findViewById(R.id.cd);
        discountTagView = findViewById(R.id.ad);
        tagBackground = findViewById(R.id.pe);

    }

    public void setStatusOnClickListener(OnClickListener onClickListener) {
        this.statusClickListener = onClickListener;
    }

    public void setVoucher(VoucherTO to) {
        nameView.setText(to.getName());
        // The remaining balance is shown when it is above 0; otherwise the full amount is shown.
        PriceNumUtil.setPriceText(amountView, to.getBalance() > 0 ? to.getBalance() : to.getAmount());

        typeView.setText(to.getVoucherTypeToString());
        // Only type 1 shows a threshold, with the limit truncated to an int, so 99.9 is shown as
        // 99. Other types clear the text so that a reused view does not keep an old value.
        if (to.getType() == 1) {
            conditionView.setText("满" + (int) to.getLimitAmount() + "可用");
        } else {
            conditionView.setText("");
        }

        // Only the value 1 counts as stackable; any other value gets the non-stackable text,
        // color, icon and background.
        if (to.getDiscountOverlie() == 1) {
            discountTagView.setText("可与折扣叠加");
            discountTagView.setTextColor(Color.parseColor("#FF9A50"));
            discountTagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.C4, 0, 0, 0);
            tagBackground.setBackgroundResource(R.drawable.x1);
        } else {
            discountTagView.setText("不可与折扣叠加");
            discountTagView.setTextColor(Color.parseColor("#999999"));
            discountTagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.B4, 0, 0, 0);
            tagBackground.setBackgroundResource(R.drawable.w1);
        }

        periodView.setText(buildPeriod(to));
        bindApplyScope(applyView, to);

        int status = to.getStatus();
        // Status 1 enables the button for claiming; status 2 disables it as already claimed; every
        // other value disables it as none left.
        if (status == 1) {
            actionButton.setEnabled(true);
            actionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (statusClickListener != null) statusClickListener.onClick(v);
                }
            });
            actionButton.setText("领取");
        } else if (status == 2) {
            actionButton.setEnabled(false);
            actionButton.setText("已领取");
        } else {
            actionButton.setEnabled(false);
            actionButton.setText("已领完");
        }
    }

    public String buildPeriod(VoucherTO to) {
        String period;
        // Period type 2 formats string a5 with the number of days; any other type shows the start
        // and end dates as "yyyy-MM-dd - yyyy-MM-dd".
        if (to.getValidPeriodType() == 2) {
            period = getContext().getString(R.string.a5, to.getDays());
        } else {
            String startTimeStr = TimeUtil.formatTime(to.getStartTime(), "yyyy-MM-dd");
            String endTimeStr = TimeUtil.formatTime(to.getEndTime(), "yyyy-MM-dd");
            period = startTimeStr + " - " + endTimeStr;
        }
        return period;
    }

    public final void bindApplyScope(TextView tv, VoucherTO to) {
        // Apply type 0 means all games and type 2 means several games. Type 1 names the zone when
        // it has one and otherwise falls back to the several-games text. Any other value leaves
        // the previous text in place.
        if (to.getApplyAppType() == 0) {
            tv.setText("全部游戏通用");
        } else if (to.getApplyAppType() == 1) {
            if (TextUtils.isEmpty(to.getZoneName())) {
                tv.setText("多款游戏通用");
            } else {
                tv.setText("适用《" + to.getZoneName() + "》");
            }
        } else if (to.getApplyAppType() == 2) {
            tv.setText("多款游戏通用");
        }
    }
}
