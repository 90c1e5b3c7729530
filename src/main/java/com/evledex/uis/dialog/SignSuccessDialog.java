/*
 * Shows a SignSuccessTO result. Its lottery reward type picks the theme, layout and width before
 * the window is sized. bindViews then caches the text views, and bindData fills the balance and
 * voucher details and wires the close button. A type above 0 gives a full-width window, otherwise
 * 80% of the screen.
 */
package com.evledex.uis.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.tos.box.SignSuccessTO;
import com.evledex.tos.box.VoucherTO;
import com.evledex.util.ScreenUtil;
import com.evledex.util.TimeUtil;

import java.util.Locale;

public class SignSuccessDialog extends Dialog {

    public TextView typeText;
    public TextView valueText;
    public TextView periodText;
    public TextView balanceText;

    /**
     * Static because it is evaluated in the super constructor call, before the instance exists.
     */
    public static int selectTheme(SignSuccessTO successTO) {
        if (successTO.getLotteryRewardType() > 0) {
            return R.style.f;
        } else {
            return R.style.g;
        }
    }

    /**
     * Types 1, 2 and 3 each have their own layout. Zero, negative or other values share the
     * default one.
     */
    public final int selectLayout(SignSuccessTO successTO) {
        int type = successTO.getLotteryRewardType();
        if (type == 1) {
            return R.layout.y0;
        } else if (type == 2) {
            return R.layout.B0;
        } else if (type == 3) {
            return R.layout.A0;
        } else {
            return R.layout.z0;
        }
    }

    public int getWidth(SignSuccessTO successTO) {
        if (successTO.getLotteryRewardType() > 0) {
            return ScreenUtil.getScreenWidth(getContext());
        } else {
            return (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8f);
        }
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public SignSuccessDialog(@NonNull Context context, SignSuccessTO successTO) {
        super(context, selectTheme(successTO));
        setContentView(selectLayout(successTO));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getWidth(successTO);
        params.height = getHeight();
        getWindow().setAttributes(params);

        // bindViews must run before bindData, which writes to the cached fields.
        bindViews();
        bindData(successTO);
    }

    public final void bindViews() {
        balanceText = findViewById(R.id.Fa);
        valueText = findViewById(R.id.Vc);
        typeText = findViewById(R.id.fd);
        periodText = findViewById(R.id.gd);
    }

    public void bindData(SignSuccessTO successTO) {
        double platformCurrency = successTO.getPlatformCurrency();// 平台币
        // At zero or below, the balance text keeps its layout default. For example, 12.5 shows as
        // 12.50 followed by the currency suffix.
        if (platformCurrency > 0) {// 严格验证，大于0才显示
            balanceText.setText(String.format(Locale.CHINA, "%.2f平台币", platformCurrency));
        }

        VoucherTO voucherTO = successTO.getObtainVoucher();// 代金券
        if (voucherTO != null) {
            int valueType = voucherTO.getType();
            // Amounts are truncated, not rounded, so 9.9 shows as 9. For type 1 the value becomes
            // limit, joining text and amount, e.g. limit 100.0 and amount 10.5 give "100减10".
            String value = String.valueOf((int) voucherTO.getAmount());
            String type = "";
            if (valueType == 1) {
                type = getContext().getString(R.string.M1);
                value = (int) voucherTO.getLimitAmount() + "减" + value;
            } else if (valueType == 2) {
                type = getContext().getString(R.string.b0);
            } else if (valueType == 3) {
                type = getContext().getString(R.string.r);
            }
            typeText.setText(type);
            valueText.setText(value);

            // Period type 2 shows a day count. Any other type shows a yyyy-MM-dd start and end
            // joined by " - ".
            if (voucherTO.getValidPeriodType() == 2) {//固定天数
                periodText.setText(voucherTO.getDays() + "天有效期");
            } else {//指定日期
                String periodStr = TimeUtil.formatTime(voucherTO.getStartTime(), "yyyy-MM-dd") +
                        " - " +
                        TimeUtil.formatTime(voucherTO.getEndTime(), "yyyy-MM-dd");
                periodText.setText(periodStr);
            }
        }
        // The close listener is attached whether or not a voucher is present.
        findViewById(R.id.Nb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
