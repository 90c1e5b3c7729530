/*
 * Switches a screen between its content view and a MultiStatusView's loading, empty and retry
 * states, and keeps the loading image's rotation in step. showLoading starts the rotation through
 * AnimHelper.alwaysRotation, and showContent, showEmpty and showRetry stop it through
 * cancelAlwaysRotation. When the MultiStatusView is null, every show method does nothing. The two
 * InList methods choose content or a fallback state from a single data flag, which hasData can
 * compute.
 */
package io.fennemex.oversea.customer.widget.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.widget.MultiStatusView;

import java.util.List;

public class MultiStatusViewHelper {

    private View content;
    private MultiStatusView multiStatusView;
    // 用于设置不同页面的空白提示文字
    private String emptyText;

    public MultiStatusViewHelper(MultiStatusView mv, View content) {
        this.multiStatusView = mv;
        this.content = content;
    }

    /**
     * Determine whether there is data to display
     *
     * @param data data
     * @return has data value
     */
    public static <T> boolean hasData(List<T> data) {
        // Null and empty lists both count as no data.
        return data != null && data.size() > 0;
    }

    private void hideContent() {
        content.setVisibility(View.GONE);
    }

    private void stopAnim() {
        ImageView iv = multiStatusView.findViewById(Resource.id.dgcs_loading_image);
        AnimHelper.cancelAlwaysRotation(iv);
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void showContent() {
        if (multiStatusView != null) {
            multiStatusView.showContent();
            stopAnim();
            content.setVisibility(View.VISIBLE);
        }
    }

    public void showEmpty() {
        if (multiStatusView != null) {
            multiStatusView.showEmpty();
            // Custom text is applied only when non-empty; otherwise the label keeps whatever text
            // it already had.
            if (!TextUtils.isEmpty(emptyText)) {
                TextView tvEmpty = multiStatusView.findViewById(Resource.id.dgcs_layout_empty_tips);
                tvEmpty.setText(emptyText);
            }
            stopAnim();
        }
    }

    public void showEmptyInList(boolean hasData) {
        if (hasData) {
            showContent();
        } else {
            showEmpty();
        }
    }

    public void showLoading() {
        if (multiStatusView != null) {
            // Only loading hides the content view; showEmpty and showRetry leave its visibility as
            // it was.
            hideContent();
            multiStatusView.showLoading();
            ImageView loading = multiStatusView.findViewById(Resource.id.dgcs_loading_image);
            AnimHelper.alwaysRotation(loading);
        }
    }

    public void showRetry() {
        if (multiStatusView != null) {
            multiStatusView.showRetry();
            stopAnim();
        }
    }

    /**
     * With data, content is shown; without data, the retry state is shown.
     */
    public void showRetryInList(boolean hasData) {
        if (hasData) {
            showContent();
        } else {
            showRetry();
        }
    }
}
