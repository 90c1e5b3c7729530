/*
 * Runs the daily check-in screen. init looks up the views, sets up the reward preview list and the
 * check-in log grid, attaches click handlers, then fetches the check-in state and binds it. The
 * fetched SignInfoTO is kept in signInfo, and every later update reads it. After a successful
 * check-in, the response is merged into that object locally and the screen is rebound without a
 * second fetch. Both lists are owned by the activity and are cleared and refilled in place on each
 * bind. Entry, clicks and exit are reported to the tracking helper with the session held by the
 * base class.
 */
package com.evledex.uis.activities;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.SignInfoTO;
import com.evledex.tos.box.SignLogTO;
import com.evledex.tos.box.SignRewardDetailTO;
import com.evledex.tos.box.SignSuccessTO;
import com.evledex.uis.adapters.PreviewRewardAdapter;
import com.evledex.uis.adapters.SignLogAdapter;
import com.evledex.uis.dialog.SignSuccessDialog;
import com.evledex.uis.widget.RewardTipsPop;
import com.evledex.util.DialogHelper;
import com.evledex.util.IntentHelper;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.track.ActionTrackHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SignDetailActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView rewardRecyclerView;
    public PreviewRewardAdapter rewardAdapter;
    public List<SignRewardDetailTO> rewardList;
    public RecyclerView signLogRecyclerView;
    public SignLogAdapter signLogAdapter;
    public List<SignLogTO> signLogList;
    public ImageView bannerView;
    public TextView platformCoinText;
    public TextView voucherText;
    public TextView signDayText;
    public TextView signButton;
    /**
     * Stays null until the first successful load, so the rule click and applySignSuccess both
     * check it before use.
     */
    public SignInfoTO signInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_sign_detail;
    }

    @Override
    public void init() {
        setTitle("每日签到");

        // initView must run before initListener because initListener uses signButton. Both lists
        // must exist before loadSignInfo, because its callback clears and refills them.
        initView();
        initRewardList();
        initSignLogList();
        initListener();

        loadSignInfo();

        trackEnter();
    }

    public final void initListener() {
        signButton.setOnClickListener(this);
        findViewById(R.id.layout_platform_wallet).setOnClickListener(this);
        findViewById(R.id.layout_sign_voucher).setOnClickListener(this);
        findViewById(R.id.tv_sign_rule).setOnClickListener(this);
        findViewById(R.id.iv_reward_tips).setOnClickListener(this);
    }

    public final void initView() {
        bannerView = findViewById(R.id.iv_sign_banner);
        platformCoinText = findViewById(R.id.tv_sign_platform_coin);
        voucherText = findViewById(R.id.tv_sign_voucher);
        signDayText = findViewById(R.id.tv_sign_day);
        signButton = findViewById(R.id.tv_sign_button);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.layout_platform_wallet) {
            ActionTrackHelper.trackPlatformWalletClick(visitSession);
            IntentHelper.startChargeRecord(this, 1);
        } else if (vid == R.id.layout_sign_voucher) {
            ActionTrackHelper.trackSignVoucherClicked(visitSession);
            IntentHelper.startMyVoucherList(this, 1);
        } else if (vid == R.id.tv_sign_rule) {
            // The rule screen is given the loaded info, so this click does nothing until the first
            // fetch has succeeded.
            if (signInfo == null) {
                return;
            }
            ActionTrackHelper.trackSignRuleClicked(visitSession);
            IntentHelper.startSignRule(this, signInfo);
        } else if (vid == R.id.tv_sign_button) {
            doSign();
        } else if (vid == R.id.iv_reward_tips) {
            showRewardTips(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the exit with the visit duration, as the counterpart of the entry event sent by
        // trackEnter.
        ActionTrackHelper.trackDailySignVisit(String.valueOf(entrance), "exit", visitSession, getVisitDuration());
    }

    /**
     * Updates the local copy from the check-in response instead of fetching again. If nothing was
     * loaded yet, there is nothing to update, so it shows the dialog and fetches instead.
     */
    public final void applySignSuccess(SignSuccessTO success) {
        if (signInfo == null) {
            showSignSuccessDialog(success);
            loadSignInfo();
            return;
        }
        // Clearing this flag makes the rebind below disable the button.
        signInfo.setCanSign(0);
        int rewardType = success.getLotteryRewardType();
        // Type 1 adds the response's currency amount to the monthly total, type 2 adds one
        // voucher, and any other type leaves both totals unchanged.
        if (rewardType == 1) {
            double preSign = signInfo.getSignPlatformWalletCurrentMonth();
            signInfo.setSignPlatformWalletCurrentMonth(preSign + success.getPlatformCurrency());
        } else if (rewardType == 2) {
            int preVoucher = signInfo.getSignVoucherNumCurrentMonth();
            signInfo.setSignVoucherNumCurrentMonth(preVoucher + 1);
        }

        List<SignLogTO> signLogList = signInfo.getSignLogVOList();
        if (signLogList != null) {
            // Only the first unsigned entry is marked, and the day count rises by one. For
            // example, signed, signed, unsigned, unsigned becomes three signed with signDay up by
            // one. If every entry is already signed, neither changes.
            for (SignLogTO logTO : signLogList) {
                if (!logTO.isSigned()) {
                    logTO.setSigned(1);
                    signInfo.setSignDay(signInfo.getSignDay() + 1);
                    break;
                }
            }
        }

        // The preview list is replaced with the one from the check-in response.
        signInfo.setDisplayLotteryRewardList(success.getDisplayLotteryRewardList());

        // Passing false skips reloading the banner, which is unchanged.
        bindSignInfo(false);

        // Runs after the rebind, so the page behind the dialog already shows the new totals.
        showSignSuccessDialog(success);
    }

    public final void initRewardList() {
        rewardRecyclerView = findViewById(R.id.rv_preview_reward);
        rewardRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rewardRecyclerView.setLayoutManager(layoutManager);
        rewardList = new ArrayList<>();
        // bindSignInfo mutates rewardList in place and then notifies this adapter, so the field is
        // not reassigned after this point.
        rewardAdapter = new PreviewRewardAdapter(this, rewardList);
        rewardRecyclerView.setAdapter(rewardAdapter);
    }

    public final void initSignLogList() {
        this.signLogRecyclerView = findViewById(R.id.rv_sign_log);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // The seventh item spans two columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 to 3 fill the first row of four. Positions 4 and 5 take one column
                // each and position 6 takes the last two, so seven entries fill exactly two rows.
                if (position == 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        signLogRecyclerView.setNestedScrollingEnabled(false);
        signLogRecyclerView.setLayoutManager(layoutManager);

        signLogList = new ArrayList<>();
        signLogAdapter = new SignLogAdapter(this, signLogList);
        signLogRecyclerView.setAdapter(signLogAdapter);
    }

    public final void loadSignInfo() {
        // Both callbacks end the loading state before anything else.
        showLoading();
        SygNetService.loadSignInfo(new BaseObserver<ResponseTO<SignInfoTO>>(this) {
            @Override
            public void onError(Throwable e) {
                SignDetailActivity.this.endLoading();
                UiUtil.showToast("获取签到信息失败");
            }

            @Override
            public void onNext(ResponseTO<SignInfoTO> responseTO) {
                SignDetailActivity.this.endLoading();
                // A null or unsuccessful response shows a message and leaves signInfo as it was. A
                // failed response shows the server's message.
                if (responseTO == null) {
                    UiUtil.showToast("获取签到信息失败");
                    return;
                }
                if (!responseTO.isSuccess() || responseTO.getData() == null) {
                    UiUtil.showToast(responseTO.getMsg());
                    return;
                }
                // Replaces the whole object, and true makes the bind also load the banner.
                signInfo = responseTO.getData();
                bindSignInfo(true);
            }
        });
    }

    public final void setSignButtonState(boolean canSign) {
        // The disabled state keeps a user who has already checked in from triggering another
        // request.
        signButton.setEnabled(canSign);
        if (canSign) {
            signButton.setText("签到");
        } else {
            signButton.setText("今日已签到，明天记得来哦");
        }
    }

    public final void bindSignInfo(boolean isInitial) {
        if (isInitial) {
            // Only the initial bind loads the banner.
            Glide.with(this).load(signInfo.getBannerUrl()).into(new DrawableImageViewTarget(bannerView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    ViewGroup.LayoutParams lp = bannerView.getLayoutParams();
                    int screenWidth = ScreenUtil.getScreenWidth(SignDetailActivity.this);
                    // Scales the height so the image keeps its aspect ratio at full screen width.
                    // For example, a 1080 px screen and a 750×300 image give 1080*300/750 = 432.
                    // Multiplying before dividing truncates only once.
                    lp.height = screenWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                    bannerView.setLayoutParams(lp);
                }
            });
        }

        // Going through String.valueOf gives BigDecimal the double's short decimal form rather
        // than its exact binary value. So 12.345 rounds half up to 12.35, and 5.0 shows as 5.00.
        BigDecimal decimal = new BigDecimal(String.valueOf(signInfo.getSignPlatformWalletCurrentMonth()))
                .setScale(2, RoundingMode.HALF_UP);
        platformCoinText.setText("平台币：" + decimal);
        voucherText.setText("代金券：" + signInfo.getSignVoucherNumCurrentMonth() + "张");
        signDayText.setText(String.valueOf(signInfo.getSignDay()));

        // Only a value of exactly 1 enables the button.
        setSignButtonState(signInfo.getCanSign() == 1);

        rewardList.clear();
        List<SignRewardDetailTO> gifts = signInfo.getDisplayLotteryRewardList();
        if (gifts != null) {
            rewardList.addAll(gifts);
        }
        rewardAdapter.notifyDataSetChanged();
        // The preview section is hidden when the list is empty, which includes the case where the
        // server sent none.
        if (rewardList.size() == 0) {
            findViewById(R.id.layout_preview_reward).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_preview_reward).setVisibility(View.VISIBLE);
        }

        signLogList.clear();
        List<SignLogTO> logs = signInfo.getSignLogVOList();
        if (logs != null) {
            signLogList.addAll(logs);
        }
        signLogAdapter.notifyDataSetChanged();
    }

    public SignSuccessDialog signSuccessDialog;

    public final void showSignSuccessDialog(SignSuccessTO success) {
        // The dialog is created on first use and then reused, with later calls rebinding it to the
        // new result.
        if (signSuccessDialog == null) {
            signSuccessDialog = new SignSuccessDialog(this, success);
        } else {
            signSuccessDialog.bindData(success);
        }
        signSuccessDialog.show();
    }

    public RewardTipsPop rewardTipsPop;

    public final void showRewardTips(View anchor) {
        // The popup is created on first use and reused on later taps.
        if (rewardTipsPop == null) {
            rewardTipsPop = new RewardTipsPop(this);
        }
        rewardTipsPop.showBelow(anchor);
    }

    public final void doSign() {
        // Both callbacks dismiss this loading dialog on every path.
        DialogHelper.showLoading(this, "签到中");
        SygNetService.signIn(new BaseObserver<ResponseTO<SignSuccessTO>>(this) {
            @Override
            public void onError(Throwable e) {
                // Every failure path reports 0 to the tracker, and only a fully successful
                // response reports 1.
                ActionTrackHelper.trackSignClicked(SignDetailActivity.this.visitSession, 0);
                DialogHelper.dismissLoading();
                UiUtil.showToast("签到失败");
            }

            @Override
            public void onNext(ResponseTO<SignSuccessTO> responseTO) {
                DialogHelper.dismissLoading();
                if (responseTO == null) {
                    UiUtil.showToast("签到失败");
                    ActionTrackHelper.trackSignClicked(SignDetailActivity.this.visitSession, 0);
                    return;
                }
                SignSuccessTO success = responseTO.getData();
                if (!responseTO.isSuccess() || success == null) {
                    UiUtil.showToast(responseTO.getMsg());
                    ActionTrackHelper.trackSignClicked(SignDetailActivity.this.visitSession, 0);
                    return;
                }

                // The result is applied before the success is tracked, so tracking never runs for
                // a response that fails the checks above.
                applySignSuccess(success);
                ActionTrackHelper.trackSignClicked(SignDetailActivity.this.visitSession, 1);
            }
        });
    }

    public final void trackEnter() {
        // Entry is reported with a duration of zero. The real duration is sent on exit.
        ActionTrackHelper.trackDailySignVisit(String.valueOf(entrance), "into", visitSession, 0L);
    }
}
