/*
 * Displays a single coin order as either income or expenditure, chosen by the sign of its amount.
 * commonLaunch is the deep-link entry point: it requires a logged-in account, pulls orderId from
 * the params, loads the order over the network and opens this screen with the result. When the
 * screen opens, init reads the order from the "data" extra and sets the title. It then binds views
 * before filling them, since initData writes into the fields that initViews assigns. Number-like
 * rows have their alignment decided once, just before first draw, from how many lines they wrap
 * to.
 */
package com.evledex.uis.activities;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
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

@DlAppUri.CommonLaunch
public class IncomeExpendDetailActivity extends BaseActivity implements CsSdkWrapper.CsSdkStateListener {

    @Keep
    public static void commonLaunch(String params) {
        // Without a logged-in account the user is sent to login and the request is dropped, so the
        // order is never fetched.
        if (!AccountManager.isLoggedIn(SygApp.getInstance())) {
            IntentHelper.redirectToLoginOrPhone(SygApp.instance);
            return;
        }

        if (TextUtils.isEmpty(params)) {
            return;
        }
        String orderNo = null;
        // params are key=value pairs joined by "&"
        try {
            // Example: "orderId=A1&x=2" yields orderNo "A1". The key match ignores case and the
            // first match wins. A matching key with no "=" makes split[1] throw, which is caught
            // and leaves orderNo null.
            String[] strs = params.split("&");
            for (String kV : strs) {
                String[] split = kV.split("=");
                if ("orderId".equalsIgnoreCase(split[0])) {
                    orderNo = split[1];
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If no orderId is found, or its value is empty, nothing is loaded.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        SygNetService.loadOrderByNo(orderNo, new BaseObserver<ResponseTO<OrderDetailWrapperTO>>(null) {
            @Override
            public void onError(Throwable e) {
                UiUtil.showToast("获取订单信息失败");
            }

            @Override
            public void onNext(ResponseTO<OrderDetailWrapperTO> response) {
                // The screen opens only when the response succeeds and both the wrapper and its
                // order detail are non-null. A successful response missing either one does nothing
                // and shows no toast.
                if (response.isSuccess()) {
                    OrderDetailWrapperTO wrapDetail = response.getData();
                    if (wrapDetail != null) {
                        OrderDetailTO orderDetail = wrapDetail.getOrderDetail();
                        if (orderDetail != null) {
                            IntentHelper.startIncomeExpendDetail(SygApp.getInstance(),
                                    orderDetail);
                        }
                    }
                } else {
                    UiUtil.showToast(response.getMsg());
                }
            }
        });
    }

    public static final String COIN_ORDER_DETAIL = "coinOrderDetail";
    public OrderDetailTO orderDetail;
    public TextView typeView;
    public TextView detailLabelView;
    public TextView amountView;
    public TextView orderIdView;
    public TextView sourceView;
    public TextView sourceLabelView;
    public TextView timeView;
    public TextView balanceView;
    public TextView helpView;

    @Override
    public int getLayoutRes() {
        return R.layout.r;
    }

    @Override
    public void init() {
        // The order comes from the "data" parcelable extra. If it is absent, the title stays
        // default and initData fills nothing, though the help button is still wired.
        orderDetail = getIntent().getParcelableExtra("data");
        if (orderDetail != null) {
            if (orderDetail.getAmount() < 0) {
                setTitle(getString(R.string.A2));
            } else {
                setTitle(getString(R.string.y1));
            }
        }
        initViews();
        initData();
    }

    public final void initViews() {
        orderIdView = findViewById(R.id.U4);
        typeView = findViewById(R.id.Z4);
        timeView = findViewById(R.id.Y4);
        detailLabelView = findViewById(R.id.X4);
        amountView = findViewById(R.id.V4);
        sourceLabelView = findViewById(R.id.T4);
        sourceView = findViewById(R.id.S4);
        balanceView = findViewById(R.id.W4);
        helpView = findViewById(R.id.R4);

        adjustGravity(orderIdView);
        adjustGravity(timeView);
        adjustGravity(amountView);
        adjustGravity(sourceView);
        adjustGravity(balanceView);
    }

    /**
     * Decides text alignment once per view: the listener removes itself on its first pre-draw,
     * when layout has already measured the line count. One line aligns right, while wrapped text
     * aligns left. Returning false cancels that frame, so the next draw uses the new gravity.
     */
    public final void adjustGravity(final TextView textView) {
        textView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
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

    public final void initData() {
        if (orderDetail != null) {
            orderIdView.setText(orderDetail.getOrderId());
            // createTime holds a numeric string; a non-numeric value makes Long.parseLong throw.
            timeView.setText(
                    TimeUtil.formatTime(
                            Long.parseLong(orderDetail.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
            balanceView.setText(BigDecimalUtils.format(orderDetail.getPlatformBalance().doubleValue()));
            // A negative amount selects the expenditure labels and shows the app name as the
            // source. Zero or a positive amount selects the income labels, prefixes "+" and shows
            // the income source description.
            if (orderDetail.getAmount() < 0) {
                typeView.setText(R.string.C2);
                detailLabelView.setText(R.string.B2);
                sourceLabelView.setText(R.string.D);
                amountView.setText(BigDecimalUtils.format(orderDetail.getAmount().doubleValue()));
                sourceView.setText(orderDetail.getAppName());
            } else {
                typeView.setText(R.string.B1);
                detailLabelView.setText(R.string.z1);
                sourceLabelView.setText(R.string.A1);
                amountView.setText("+" + BigDecimalUtils.format(orderDetail.getAmount().doubleValue()));
                sourceView.setText(orderDetail.getIncomeSourceTypeDesc());
            }
        }

        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showContactDialog(IncomeExpendDetailActivity.this, 3);
            }
        });
    }

    @Override
    public boolean hasCsSdkInitedWithMe() {
        // Reports whether initCsSdk has run on this activity. The flag starts false and is set
        // only after the SDK init call returns.
        return csSdkInited;
    }

    public boolean csSdkInited = false;

    @Override
    public void initCsSdk(@NonNull Activity context) {
        CsSdkWrapper.getInstance().init(context);
        csSdkInited = true;
    }

}
