/*
 * A clickable span for either the privacy policy or the user agreement, drawn in R.color.C. The
 * constructor reads the URL once from stored preferences and falls back to a built-in default when
 * the stored value is empty. onClick passes that URL to IntentHelper.startWeb with the matching
 * title string.
 */
package com.evledex.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.SygApp;

public class UserProtocolClickSpan extends ClickableSpan {

    public final boolean privacy;
    public String url;

    public UserProtocolClickSpan(boolean privacy) {
        this.privacy = privacy;
        if (privacy) {
            this.url = PreferUtil.getInstance().getString("key_privacy_url", "");
            if (TextUtils.isEmpty(this.url)) {
                this.url = "https://app.example/privacy.html";
            }
        } else {
            this.url = PreferUtil.getInstance().getString("key_agreement_url", "");
            if (TextUtils.isEmpty(this.url)) {
                this.url = "https://app.example/terms.html";
            }
        }
    }

    @Override
    public void onClick(@NonNull View view) {
        if (url == null) {
            return;
        }
        Context context = view.getContext();
        IntentHelper.startWeb(context, url, context.getResources().getString(privacy ? R.string.Q2 :
                R.string.b4));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        // super applies ClickableSpan's default link styling, then only the color is replaced.
        super.updateDrawState(textPaint);
        textPaint.setColor(SygApp.getInstance().getResources().getColor(R.color.C));
    }
}
