/*
 * Lets the user enter a new nickname. The layout comes from the binding through BaseBindingDialog.
 * onCreate styles a rule text and attaches an input filter, and the submit button sends the text
 * to the server. Rejected keystrokes raise toasts that are throttled through lastToastTime. A
 * successful submission is reported to the optional listener.
 */
package com.evledex.uis.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.databinding.DialogModifyNicknameBinding;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.util.PowerfulInputFilter;
import com.evledex.util.ScreenUtil;
import com.evledex.util.StrUtil;
import com.evledex.util.UiUtil;

public class ModifyNicknameDialog extends BaseBindingDialog<DialogModifyNicknameBinding> {

    public interface NicknameSubmitListener {
        void onNicknameSubmitted(String nickname);
    }

    public final NicknameSubmitListener listener;

    /**
     * Starts at 0, so the first rejection toast always shows.
     */
    public long lastToastTime;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param listener 昵称提交监听器
     */
    public ModifyNicknameDialog(
            @NonNull Context context,
            @Nullable NicknameSubmitListener listener
    ) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.j0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base class sizes the window before the views are
        // filled.
        super.onCreate(savedInstanceState);
        // 使用StrUtil.fromHtml获取Spanned，保留BulletSpan以显示列表项
        Spanned tip = StrUtil.fromHtml(getContext().getString(R.string.Z1));

        // 创建新的SpannableStringBuilder副本，修改BulletSpan的颜色和宽度
        // 不修改原始tip
        android.text.SpannableStringBuilder builder = new android.text.SpannableStringBuilder(tip);
        // Spans are looked up on tip and their positions on builder. Each span is replaced by a
        // grey bullet with a 4 dp gap over the same range.
        BulletSpan[] bulletSpans = tip.getSpans(0, tip.length(), BulletSpan.class);

        // 将BulletSpan替换为带颜色的新BulletSpan
        int gapWidth = ScreenUtil.dp2px(4);
        int color = 0xFF6C6C6C;

        for (BulletSpan bulletSpan : bulletSpans) {
            int start = builder.getSpanStart(bulletSpan);
            int end = builder.getSpanEnd(bulletSpan);
            // 移除旧的BulletSpan
            builder.removeSpan(bulletSpan);
            // 添加新的BulletSpan（灰色）
            builder.setSpan(new BulletSpan(gapWidth, color),
                    start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置提示文本
        binding.textView3.setText(builder);
        // 设置点击监听
        binding.textView1.setOnClickListener(this::onCancelClicked);
        binding.textView2.setOnClickListener(this::onSubmitClicked);

        // 创建输入过滤器
        PowerfulInputFilter inputFilter = PowerfulInputFilter.createChineseFilter(16);
        // Reason 0 means the 16-character limit was hit. Any other reason is treated as a
        // disallowed character.
        inputFilter.listener = (new PowerfulInputFilter.OnInputRejectListener() {
            @Override
            public void onInputRejected(int reason) {
                if (reason == 0) {
                    showThrottledToast("昵称最多不超过16个字符");
                } else {
                    showThrottledToast("昵称只能使用中英文、数字");
                }
            }
        });
        binding.editText.setFilters(new InputFilter[]{inputFilter});
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onSubmitClicked(View view) {
        submitNickname();
    }

    /**
     * 提交昵称
     */
    public final void submitNickname() {
        // The text is read once and captured, so the listener receives exactly the string that was
        // sent.
        String nickname = binding.editText.getText().toString();

        if (TextUtils.isEmpty(nickname)) {
            UiUtil.showToast("昵称不能为空");
            return;
        }
        // The nickname goes out through SygNetService.requestLogout. Success shows a
        // pending-review toast and notifies the listener. A failure reply toasts its own message.
        SygNetService.requestLogout(nickname, new BaseObserver<ResponseTO>(this) {
            @Override
            public void onError(Throwable e) {
                UiUtil.showErrorToast(ModifyNicknameDialog.this.getContext().getString(R.string.h4), e);
            }

            @Override
            public void onNext(ResponseTO responseData) {
                if (responseData == null) {
                    UiUtil.showToast(ModifyNicknameDialog.this.getContext().getString(R.string.h4));
                    return;
                }
                if (responseData.isSuccess()) {
                    // 使用自定义toast显示成功提示
                    UiUtil.showCustomToast("提交成功，请等待人工审核", false);
                    // 通知监听器
                    if (listener != null) {
                        listener.onNicknameSubmitted(nickname);
                    }
                } else {
                    UiUtil.showToast(responseData.getMsg());
                }
            }
        });
        // The dialog closes right after the request is issued, without waiting for the callbacks.
        // The callbacks therefore only toast and notify the listener.
        dismiss();
    }

    /**
     * 显示节流的toast提示，避免toast被快速覆盖
     */
    public final void showThrottledToast(String message) {
        long currentTime = System.currentTimeMillis();
        // 如果距离上次显示toast超过2秒，才显示新的toast
        if (currentTime - lastToastTime > 2000) {
            UiUtil.showCustomToast(message, true);
            lastToastTime = currentTime;
        }
    }
}
