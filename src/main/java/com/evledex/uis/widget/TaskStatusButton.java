/*
 * Text view that shows a task status: a status string selects the label, text color and
 * background. The constructors that take attributes call updateStatusView, so the view shows the
 * sign-up look before any status is set. setStatus stores the string and refreshes the view; null
 * is treated as "NOT_ASSIGNED", and an unknown value gets the same look.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.evledex.R;

public class TaskStatusButton extends AppCompatTextView {

    public String status;

    public TaskStatusButton(Context context) {
        // Delegates to the two-argument constructor, which applies the default status.
        this(context, null);
    }

    public TaskStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateStatusView();
    }

    public TaskStatusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateStatusView();
    }

    public void setStatus(String s) {
        status = s;
        updateStatusView();
    }

    public final void updateStatusView() {
        // A null status is replaced, so the field holds a value after every update.
        if (null == status) {
            status = "NOT_ASSIGNED";
        }
        String text;
        int textColorRes;
        int backgroundRes;
        // "OVER" and "COUNT_ENOUGH" share the closed colors and background; the default branch
        // copies "NOT_ASSIGNED".
        switch (status) {
            case "NOT_ASSIGNED":
                text = "报名";
                textColorRes = R.color.task_status_sign_up_text;
                backgroundRes = R.drawable.bg_task_status_sign_up;
                break;
            case "RUNNING":
                text = "查看进度";
                textColorRes = R.color.task_status_running_text;
                backgroundRes = R.drawable.bg_task_status_running;
                break;
            case "DONE":
                text = "已完成";
                textColorRes = R.color.task_status_done_text;
                backgroundRes = R.drawable.bg_task_status_done;
                break;
            case "OVER":
                text = "已结束";
                textColorRes = R.color.task_status_closed_text;
                backgroundRes = R.drawable.bg_task_status_closed;
                break;
            case "COUNT_ENOUGH":
                // full 名额已满
                text = "名额已满".toLowerCase();
                textColorRes = R.color.task_status_closed_text;
                backgroundRes = R.drawable.bg_task_status_closed;
                break;
            default:
                text = "报名";
                textColorRes = R.color.task_status_sign_up_text;
                backgroundRes = R.drawable.bg_task_status_sign_up;
                break;
        }
        // The text, color and background are all set on every update, so each status fully
        // replaces the previous look.
        setText(text);
        setTextColor(getResources().getColor(textColorRes));
        setBackgroundResource(backgroundRes);
    }

    /**
     * Callback that receives a clicked child view and its list position.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }
}
