/*
 * Vertical layout that shows a title over a content text and stays hidden until content is set.
 * Title and content are also kept as strings and written into the saved-instance Bundle, with the
 * superclass state nested under "state", so a restore puts both back.
 */
package io.fennemex.oversea.customer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import io.fennemex.oversea.customer.util.Resource;

/**
 * 标题内容View
 */
public class TitleContentView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvContent;
    private String title;
    private String content;

    public TitleContentView(@NonNull Context context) {
        this(context, null);
    }

    public TitleContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
        init();
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        View inflate = inflate(getContext(), Resource.layout.dgcs_layout_title_content, this);
        tvTitle = inflate.findViewById(Resource.id.dgcs_server_progress_detail_title);
        tvContent = inflate.findViewById(Resource.id.dgcs_server_progress_detail_content);
        // Starts hidden. setContent makes it visible; setTitle alone does not.
        setVisibility(View.GONE);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Parcelable superData = super.onSaveInstanceState();
        Bundle args = new Bundle();
        // The superclass state is nested in the Bundle, and onRestoreInstanceState depends on this
        // exact shape and on these keys.
        args.putParcelable("state", superData);
        args.putString("title", title);
        args.putString("content", content);
        return args;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above.
        Bundle savedState = (Bundle) state;
        super.onRestoreInstanceState(savedState.getParcelable("state"));
        setTitle(savedState.getString("title"));
        // A restore always calls setContent, even with a null content, so the view becomes
        // visible.
        setContent(savedState.getString("content"));
    }

    public void setContent(String content) {
        this.content = content;
        tvContent.setText(content);
        if (tvContent != null) {
            tvContent.setText(content);
            setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setTitle(@StringRes int resId) {
        // The string is resolved once here, and the resolved text is what gets saved and restored.
        title = getContext().getResources().getString(resId);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
