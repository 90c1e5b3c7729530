/*
 * Shows a bottom-anchored, full-width notice that a task is complete. It has a close button and a
 * second button that calls IntentHelper.startNewerTask with the event key. The constructor sets
 * the layout before sizing the window and binding views, because findViewById needs the content in
 * place.
 */
package com.evledex.uis.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.util.IntentHelper;
import com.evledex.util.ScreenUtil;

public class FinishTaskDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    public final String taskEvent;

    public FinishTaskDialog(@NonNull Activity activity, String taskEvent) {
        super(activity, R.style.f);
        setContentView(R.layout.Z);
        this.activity = activity;
        this.taskEvent = taskEvent;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(getContext());
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Anchored at the bottom and lifted by 72 dp, with dimAmount 0 so the screen behind is not
        // darkened.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.y = ScreenUtil.dp2px(72);
        layoutParams.dimAmount = 0.f;
        getWindow().setAttributes(layoutParams);
        bindViews(taskEvent);
    }

    /**
     * Wraps a task name chosen from the event key between fixed text and brackets. An unknown key
     * falls back to a default name. A null key throws NullPointerException in the string switch.
     * For example, event_search_game yields the search-game wording inside the brackets.
     */
    public final String buildTaskMessage(String taskEvent) {
        StringBuilder builder = new StringBuilder("您已完成【");

        switch (taskEvent) {
            case "event_certification":
                builder.append("实名认证");
                break;
            case "event_bind_qq_wx":
                builder.append("绑定QQ或微信");
                break;
            case "event_look_through_benefit_page":
                builder.append("浏览福利页15秒");
                break;
            case "event_search_game":
                builder.append("搜索游戏");
                break;
            case "event_download_game":
                builder.append("游戏下载");
                break;
            case "event_receive_gift":
                builder.append("领取礼包");
                break;
            case "event_recharge_game":
                builder.append("游戏充值");
                break;
            default:
                builder.append("新手");
        }

        builder.append("】任务");

        return builder.toString();
    }

    public final void bindViews(String taskEvent) {
        findViewById(R.id.r5).setOnClickListener(this);
        findViewById(R.id.e7).setOnClickListener(this);
        ((TextView) findViewById(R.id.cb)).setText(buildTaskMessage(taskEvent));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.r5) {
            dismiss();
        } else if (id == R.id.e7) {
            // Navigation starts before dismissing, and it passes the event key kept from
            // construction.
            IntentHelper.startNewerTask(activity, taskEvent);
            dismiss();
        }
    }
}
