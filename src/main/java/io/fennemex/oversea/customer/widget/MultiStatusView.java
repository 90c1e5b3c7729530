/*
 * An overlay frame that shows at most one of its direct children, or hides itself entirely while
 * content shows. Each show method picks a view by id, or the custom empty view, and passes it to
 * show. show makes the frame visible and sets every child GONE except the chosen one. showRetry
 * overwrites the shared tips text and saves its first value in emptyTipsText, so a later showEmpty
 * can put it back.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.fennemex.oversea.customer.util.Resource;

/**
 * 盖在列表上的状态层：加载中（dgcs_loading_image）、空（setEmptyView 的或 dgcs_layout_empty_tips）、
 * 重试（同一提示文字换成连接失败）；显示内容时整层隐藏
 */
public class MultiStatusView extends FrameLayout {
    /**
     * When set, showEmpty shows this view instead of the tips view.
     */
    private View emptyView;
    private CharSequence emptyTipsText;

    public MultiStatusView(Context context) {
        super(context);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The overlay starts hidden as soon as it is inflated.
        showContent();
    }

    public void setEmptyView(View view) {
        // The earlier custom view is removed first, so this method leaves one custom empty view as
        // a child at a time.
        if (emptyView != null) removeView(emptyView);
        emptyView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setVisibility(GONE);
    }

    private void show(View visible) {
        setVisibility(visible == null ? GONE : VISIBLE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == visible ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(findViewById(Resource.id.dgcs_loading_image));
    }

    public void showEmpty() {
        TextView tips = findViewById(Resource.id.dgcs_layout_empty_tips);
        // Restores the text that showRetry saved; before any retry the tips keep their inflated
        // text.
        if (tips != null && emptyTipsText != null) tips.setText(emptyTipsText);
        show(emptyView != null ? emptyView : findViewById(Resource.id.dgcs_layout_empty_tips));
    }

    public void showRetry() {
        TextView tips = findViewById(Resource.id.dgcs_layout_empty_tips);
        // Saved only while nothing is saved yet, so a second retry does not store the failure text
        // as the empty text.
        if (tips != null && emptyTipsText == null) emptyTipsText = tips.getText();
        if (tips != null) tips.setText(Resource.string.dgcs_customer_server_connect_failed_retry());
        show(tips);
    }
}
