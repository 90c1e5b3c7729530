/*
 * Shows one charge order's details, read as an OrderDetailTO parcelable from the "data" intent
 * extra. init binds every view, then initData fills them with a styled amount, a formatted time
 * and amounts, and rows shown or hidden by charge type, pcName and kcoin amount. The static
 * commonLaunch entry point takes a query-style string and extracts the order id. It then fetches
 * the order from the network and starts the detail screen with the result. As a
 * CsSdkStateListener, the activity records in csSdkInited whether initCsSdk has run for it.
 */
package com.evledex.uis.activities;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.SygApp;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.OrderDetailTO;
import com.evledex.tos.box.OrderDetailWrapperTO;
import com.evledex.util.BigDecimalUtils;
import com.evledex.util.CsSdkWrapper;
import com.evledex.util.DialogHelper;
import com.evledex.util.DlAppUri;
import com.evledex.util.IntentHelper;
import com.evledex.util.TimeUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;

@DlAppUri.CommonLaunch
public class ChargeRecordDetailActivity extends BaseActivity implements CsSdkWrapper.CsSdkStateListener {

    public static final String GAME_ORDER_DETAIL_KEY = "gameOrderDetail";
    /**
     * Set only by initCsSdk and reported back through hasCsSdkInitedWithMe.
     */
    public boolean csSdkInited = false;
    public OrderDetailTO orderDetail;
    public ImageView appIcon;
    public TextView appName;
    public TextView cpShortName;
    public TextView amountText;
    public TextView orderIdText;
    public TextView createTimeText;
    public TextView chargeAccountText;
    public TextView chargeTypeText;
    public TextView chargeStatusText;
    public TextView roleAccountText;
    public TextView serverNameText;
    public TextView roleNameText;
    public TextView userRemarkText;
    public TextView discountText;
    public TextView platformAmountText;
    public TextView voucherAmountText;
    public TextView payAmountText;
    public LinearLayout layoutAccount;
    public LinearLayout layoutRoleInfo;
    public TextView pcNameText;
    public TextView helpButton;
    public LinearLayout layoutPcName;
    public LinearLayout kcoinLayout;
    public TextView kcoinAmountText;

    @Keep
    public static void commonLaunch(String params) {
        // Users who are not logged in are redirected instead, and no order request is made.
        if (!AccountManager.isLoggedIn(SygApp.getInstance())) {
            IntentHelper.redirectToLoginOrPhone(SygApp.instance);
            return;
        }
        if (TextUtils.isEmpty(params)) {
            return;
        }
        // params has the form "key1=value1&key2=value2"
        String orderId = null;
        try {
            String[] args = params.split("&");
            for (String arg : args) {
                // The key match ignores case and the first match wins, so "from=push&orderId=123"
                // yields "123". A matching key with no "=" makes kv[1] throw. The catch then
                // leaves orderId null, and the method returns.
                String[] kv = arg.split("=");
                if ("orderId".equalsIgnoreCase(kv[0])) {
                    orderId = kv[1];
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // This static path has no activity, so null is passed as the observer's context and the
        // app instance is used to start the screen.
        SygNetService.loadOrderDetail(orderId, new BaseObserver<ResponseTO<OrderDetailWrapperTO>>(null) {
            @Override
            public void onError(Throwable e) {
                UiUtil.showToast("获取订单信息失败");
            }

            @Override
            public void onNext(ResponseTO<OrderDetailWrapperTO> result) {
                // A failed response shows the server's message. A success without data or without
                // an order detail does nothing.
                if (result.isSuccess()) {
                    OrderDetailWrapperTO data = result.getData();
                    if (data != null) {
                        OrderDetailTO orderDetailTO = data.getOrderDetail();
                        if (orderDetailTO != null) {
                            IntentHelper.startChargeRecordDetail(SygApp.getInstance(), orderDetailTO);
                        }
                    }
                } else {
                    UiUtil.showToast(result.getMsg());
                }

            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.g;
    }

    @Override
    public boolean hasCsSdkInitedWithMe() {
        return csSdkInited;
    }

    @Override
    public void init() {
        // This may be null. initData then sets only the help button listener and leaves the other
        // views unfilled.
        orderDetail = getIntent().getParcelableExtra("data");
        setTitle(getString(R.string.C));
        // bindViews must run before initData, which writes into the fields bindViews assigns.
        bindViews();
        initData();
    }

    @Override
    public void initCsSdk(@NonNull Activity activity) {
        CsSdkWrapper.getInstance().init(activity);
        csSdkInited = true;
    }


    public final void initData() {
        // The listener is set before the null check, so the contact dialog works even without
        // order data.
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showContactDialog(ChargeRecordDetailActivity.this, 3);
            }
        });
        if (orderDetail == null) {
            return;
        }
        GlideUtil.loadRoundedCornerImage(this, appIcon, orderDetail.getAppIcon());
        appName.setText(orderDetail.getAppName());
        cpShortName.setText(orderDetail.getCpShortName());
        String s = getResources().getString(R.string.b2, BigDecimalUtils.format(orderDetail.getAmount()));
        // Removing "-" shows a negative amount as its absolute value.
        s = s.replace("-", "");
        int strLength = s.length();
        // Currency sign, integer part, decimal point and fraction each get their own style
        SpannableString spannableString = new SpannableString(s);
        // The index arithmetic assumes the text ends in a point plus two digits. For a 6-character
        // "X12.50", 0..1 is "X", 1..3 is "12", 3..4 is "." and 4..6 is "50". Style n is used for
        // both the first character and the fraction.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.n), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.p), 1, strLength - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.o), strLength - 3, strLength - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.n), strLength - 2, strLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountText.setText(spannableString, TextView.BufferType.SPANNABLE);

        orderIdText.setText(orderDetail.getOrderId());
        // createTime arrives as a string and must parse as a long before TimeUtil formats it. A
        // non-numeric value throws NumberFormatException.
        createTimeText.setText(TimeUtil.formatTime(Long.parseLong(orderDetail.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        chargeTypeText.setText(orderDetail.getAgentChargeTypeToString());
        chargeStatusText.setText(orderDetail.getChargeStatusToString());
        // These three go through formatAmount, so each shows with a leading minus, or as "0.00"
        // when absent or not positive.
        discountText.setText(formatAmount(orderDetail.getDiscountAmount()));
        platformAmountText.setText(formatAmount(orderDetail.getPlatformAmount()));
        voucherAmountText.setText(formatAmount(orderDetail.getVoucherAmount()));
        // The pay amount uses the same format string as the header amount, also with "-" stripped,
        // but without span styling.
        payAmountText.setText(getResources().getString(R.string.b2, BigDecimalUtils.format(orderDetail.getPayAmount())).replace("-", ""));

        if (TextUtils.isEmpty(orderDetail.getPcName())) {
            layoutPcName.setVisibility(View.GONE);
        } else {
            pcNameText.setText(orderDetail.getPcName());
            layoutPcName.setVisibility(View.VISIBLE);
        }

        // Only type 3 shows the role block, with account, server, role name and remark. Types 1, 2
        // and any other value show just the account row, filled the same way.
        if (orderDetail.getAgentChargeType() == 1) {
            layoutRoleInfo.setVisibility(View.GONE);
            layoutAccount.setVisibility(View.VISIBLE);
            chargeAccountText.setText(orderDetail.getChargeAccount());
        } else if (orderDetail.getAgentChargeType() == 2) {
            layoutRoleInfo.setVisibility(View.GONE);
            layoutAccount.setVisibility(View.VISIBLE);
            chargeAccountText.setText(orderDetail.getChargeAccount());
        } else if (orderDetail.getAgentChargeType() == 3) {
            layoutRoleInfo.setVisibility(View.VISIBLE);
            layoutAccount.setVisibility(View.GONE);
            roleAccountText.setText(orderDetail.getChargeAccount());
            serverNameText.setText(orderDetail.getServerName());
            roleNameText.setText(orderDetail.getRoleName());
            userRemarkText.setText(orderDetail.getUserRemark());
        } else {
            layoutRoleInfo.setVisibility(View.GONE);
            layoutAccount.setVisibility(View.VISIBLE);
            chargeAccountText.setText(orderDetail.getChargeAccount());
        }
        // Null hides the row. Zero or a negative value still shows it, as "0.00" via formatAmount.
        if (orderDetail.getKcoinAmount() == null) {
            kcoinLayout.setVisibility(View.GONE);
        } else {
            kcoinLayout.setVisibility(View.VISIBLE);
            kcoinAmountText.setText(formatAmount(orderDetail.getKcoinAmount()));
        }
    }

    /**
     * Null, zero and negative values give "0.00". Positive values get a "-" prefix, so 5.0 becomes
     * "-" followed by BigDecimalUtils.format(5.0).
     */
    public final String formatAmount(Double amount) {
        if (amount == null || amount <= 0) {
            return "0.00";
        }
        return "-" + BigDecimalUtils.format(amount);
    }

    public final void bindViews() {
        layoutAccount = findViewById(R.id.N1);
        layoutRoleInfo = findViewById(R.id.X1);
        layoutPcName = findViewById(R.id.c2);

        appIcon = findViewById(R.id.V1);
        appName = findViewById(R.id.W1);
        cpShortName = findViewById(R.id.L1);
        amountText = findViewById(R.id.O1);
        orderIdText = findViewById(R.id.Z1);
        createTimeText = findViewById(R.id.Q1);
        chargeAccountText = findViewById(R.id.M1);
        chargeTypeText = findViewById(R.id.R1);
        chargeStatusText = findViewById(R.id.P1);
        roleAccountText = findViewById(R.id.T1);
        serverNameText = findViewById(R.id.K1);
        roleNameText = findViewById(R.id.f2);
        userRemarkText = findViewById(R.id.e2);
        discountText = findViewById(R.id.U1);
        platformAmountText = findViewById(R.id.d2);
        voucherAmountText = findViewById(R.id.g2);
        payAmountText = findViewById(R.id.a2);
        pcNameText = findViewById(R.id.b2);
        helpButton = findViewById(R.id.S1);
        // These listeners are attached before initData sets the text and fire at the first draw,
        // so they see the final content.
        alignTextByLineCount(orderIdText);
        alignTextByLineCount(createTimeText);
        alignTextByLineCount(chargeAccountText);
        alignTextByLineCount(chargeTypeText);
        alignTextByLineCount(chargeStatusText);
        alignTextByLineCount(roleAccountText);
        alignTextByLineCount(serverNameText);
        alignTextByLineCount(roleNameText);
        alignTextByLineCount(userRemarkText);
        alignTextByLineCount(discountText);
        alignTextByLineCount(platformAmountText);
        alignTextByLineCount(voucherAmountText);
        alignTextByLineCount(payAmountText);
        alignTextByLineCount(pcNameText);
        kcoinLayout = findViewById(R.id.r7);
        kcoinAmountText = findViewById(R.id.Y1);
    }

    // Single-line text is right-aligned, wrapped text is left-aligned
    public final void alignTextByLineCount(final TextView textView) {
        // The listener removes itself, so it runs once per view. Returning false cancels that
        // draw, so the next frame uses the new gravity. Later text changes are not realigned.
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (textView.getLineCount() == 1) {
                    textView.setGravity(Gravity.RIGHT);
                } else {
                    textView.setGravity(Gravity.LEFT);
                }
                return false;
            }
        });
    }

}
