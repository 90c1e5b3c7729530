/*
 * Shows one submitted feedback item, read by the integer id in EXTRA_ID, and lets the user answer
 * an official reply. init calls loadDetail, which fetches the item and hands it to bindDetail.
 * bindDetail fills in the type, text and images, then uses the replied and solved flags to decide
 * which reply controls stay visible. The two answer buttons call submitConfirm, which sends the
 * answer for feedbackId and hides the controls once the server accepts it, and a separate button
 * opens a web page using a cached refresh token.
 */
package com.evledex.uis.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.FeedbackListTo;
import com.evledex.tos.ResponseTO;
import com.evledex.uis.adapters.FeedbackListAdapter;
import com.evledex.util.AppSetting;
import com.evledex.util.CommonUtil;
import com.evledex.util.DialogHelper;
import com.evledex.util.IntentHelper;
import com.evledex.util.ScreenUtil;
import com.evledex.util.StrUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

public class FeedbackDetailActivity extends BaseActivity {
    public static final String EXTRA_ID = "ID";
    /**
     * Set by loadDetail before the request, so submitConfirm later sends the answer for the same
     * item.
     */
    public int feedbackId;

    @Override
    public int getLayoutRes() {
        return R.layout.O;
    }

    @Override
    public void init() {
        setTitle(getString(R.string.L0));
        loadDetail();
        findViewById(R.id.H).setOnClickListener(this::onServiceClick);
    }

    public final void loadDetail() {
        showLoading();
        Intent i = getIntent();
        // A missing extra reads as 0, and no request is made for it.
        int id = i.getIntExtra(EXTRA_ID, 0);
        feedbackId = id;
        if (id == 0) {
            return;
        }
        SygNetService.loadFeedbackList(id, new BaseObserver<ResponseTO<FeedbackListTo>>(this) {
            @Override
            public void onError(Throwable e) {
                showErrView();
            }

            @Override
            public void onNext(ResponseTO<FeedbackListTo> responseTO) {
                endLoading();
                // A null, unsuccessful or data-less response shows the error view instead of
                // binding anything.
                if (responseTO == null || !responseTO.isSuccess() || responseTO.getData() == null) {
                    showErrView();
                    return;
                }
                FeedbackListTo data = responseTO.getData();
                bindDetail(data);
            }
        });
    }

    public final void bindDetail(FeedbackListTo data) {
        String typeText = "反馈类型：" + FeedbackListAdapter.getType(data.getFeedBackType());
        ((TextView)findViewById(R.id.M)).setText(typeText);
        ((TextView)findViewById(R.id.I)).setText(data.getContent());
        LinearLayout imgContainer = findViewById(R.id.G);
        showImages(imgContainer, data.getImgList());
        View ops = findViewById(R.id.D);
        TextView replyTxt = findViewById(R.id.K);
        // Three cases: solved hides the answer controls, replied but unsolved shows the reply and
        // wires both answer buttons, and neither flag hides the reply and every view around it.
        if (data.isReplied() || data.isProblemSolved()) {
            // The reply is rendered from HTML, and UiUtil then replaces its URL spans.
            replyTxt.setText(StrUtil.fromHtml(data.getOfficialReply()));
            UiUtil.replaceUrlSpans(replyTxt);
            if (data.isProblemSolved()) {
                //已解决
                ops.setVisibility(View.GONE);
                findViewById(R.id.J).setVisibility(View.GONE);
            } else {
                // The two buttons differ only in the confirm value, true for one and false for the
                // other.
                findViewById(R.id.E).setOnClickListener(v -> submitConfirm(ops, true));
                findViewById(R.id.F).setOnClickListener(v -> submitConfirm(ops, false));
            }
        } else {
            ops.setVisibility(View.GONE);
            findViewById(R.id.J).setVisibility(View.GONE);
            findViewById(R.id.L).setVisibility(View.GONE);
            replyTxt.setVisibility(View.GONE);
        }
    }

    /**
     * On success the answer controls are hidden, so the same item cannot be answered twice from
     * this screen; a transport error only closes the dialog, and a rejected request shows the
     * server's message.
     */
    public final void submitConfirm(View ops, boolean confirm) {
        DialogHelper.showLoading(this, "提交中");
        SygNetService.toggleSetting(feedbackId, confirm, new BaseObserver<ResponseTO>(this) {
            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
            }

            @Override
            public void onNext(ResponseTO responseTO) {
                DialogHelper.dismissLoading();
                if (responseTO == null) {
                    return;
                }
                if (responseTO.isSuccess()) {
                    findViewById(R.id.J).setVisibility(View.GONE);
                    ops.setVisibility(View.GONE);
                    UiUtil.showToast("已提交");
                } else {
                    UiUtil.showToast(responseTO.getMsg());
                }
            }
        });
    }

    public final void showImages(LinearLayout imgContainer, List<String> imgList) {
        // An empty list leaves the container unchanged.
        if (CommonUtil.isEmpty(imgList)) {
            return;
        }
        // Each image is a 56dp square followed by a 16dp right margin; for example, three images
        // take 3 × 72dp = 216dp of the row.
        final int imgSize = ScreenUtil.dp2px(56.0F);
        final int gap = ScreenUtil.dp2px(16.0F);
        for (String imgPath : imgList) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgSize, imgSize);
            imageView.setBackgroundColor(getResources().getColor(R.color.k));
            imageView.setLayoutParams(layoutParams);
            layoutParams.rightMargin = gap;
            imageView.setLayoutParams(layoutParams);
            UiUtil.setCornerRadius(imageView, 20);
            GlideUtil.loadImage(this, imageView, imgPath);
            imgContainer.addView(imageView);
        }
    }

    private void onServiceClick(View view) {
        // Without a cached refresh token nothing opens; the token is passed to startWeb unchanged.
        String refreshToken = AppSetting.cachedRefreshToken;
        if (TextUtils.isEmpty(refreshToken)) {
            return;
        }
        IntentHelper.startWeb(FeedbackDetailActivity.this, refreshToken, "客服");
    }
}
