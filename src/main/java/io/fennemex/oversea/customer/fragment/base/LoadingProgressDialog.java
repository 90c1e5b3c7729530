/*
 * Builds the whole dialog in code, with no layout file. A vertical, centred LinearLayout holds a
 * ProgressBar above a white TextView. The background comes from ResourceFileUtil.dgcs_progress_bg
 * and the theme from Resource.style.dgcs_dialog_waiting. The text row starts hidden, and setText
 * shows it only for non-empty text.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.ResourceFileUtil;
import io.fennemex.oversea.customer.util.Util;
import io.fennemex.oversea.customer.widget.BaseDialog;

/**
 * 加载中：圆角深色底上的转圈和文字
 */
public class LoadingProgressDialog extends BaseDialog {
    private final TextView tvText;

    public LoadingProgressDialog(Context context) {
        super(context, Resource.style.dgcs_dialog_waiting);
        int pad = Util.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackground(ResourceFileUtil.dgcs_progress_bg());
        layout.addView(new ProgressBar(context));
        tvText = new TextView(context);
        tvText.setTextColor(Color.WHITE);
        // pad is Util.dip2px of 16 and pads all four sides of the layout; half of it spaces the
        // text below the spinner.
        tvText.setPadding(0, pad / 2, 0, 0);
        tvText.setVisibility(View.GONE);
        layout.addView(tvText);
        setContentView(layout);
    }

    public void setText(String text) {
        tvText.setText(text);
        // Null or empty text hides the row again, so the spinner is left alone in the centred
        // layout.
        tvText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
