/*
 * Builds styled text for TextViews. highLightText colours one range of a string. The other two
 * methods build a message in which one part is coloured and made clickable, forward its clicks to
 * the given ClickableSpan, and set up the TextView so the span receives taps.
 */
package io.fennemex.oversea.customer.widget.helper;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;


import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.util.LinkMovementClickMethod;
import io.fennemex.oversea.customer.util.Resource;

public class SpannableHelper {

    /**
     * Colours characters start to end (end exclusive) with the given colour. The spans are
     * inclusive-inclusive, so text typed later at either edge would take the colour too.
     */
    public static SpannableString highLightText(String text, int start, int end, int color) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan =
            new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public static void setConnectFailed(TextView view, ClickableSpan clickableSpan) {
        String connectAgain = Resource.string.dgcs_customer_server_connect_failed_retry();
        // The retry text is formatted into the failure message, and indexOf then finds it there.
        // The message must contain it for the span range to be valid.
        String connectFail = String.format(Resource.string.dgcs_customer_server_connect_failed(), connectAgain);

        SpannableString spanableInfo = new SpannableString(connectFail);
        int start = connectFail.indexOf(connectAgain);
        int end = start + connectAgain.length();

        ForegroundColorSpan foregroundColorSpan =
            new ForegroundColorSpan(Resource.color.dgcs_item_msg_btn_color());
        spanableInfo.setSpan(foregroundColorSpan, start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);

        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                clickableSpan.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the retry link without an underline, in the same colour as the foreground
                // span.
                ds.setUnderlineText(false);
                ds.setColor(Resource.color.dgcs_item_msg_btn_color());
            }
        }, start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(spanableInfo);
        // A highlight colour of 0 is transparent, so tapping the link paints no background.
        view.setHighlightColor(0);
        // A movement method is needed for the ClickableSpan to get click events.
        view.setMovementMethod(LinkMovementClickMethod.getInstance());
    }

    /**
     * The tips text is coloured with the tips colour. The order text after it is underlined, drawn
     * in the main text colour and clickable, so a tap goes to clickableSpan.
     */
    public static void setNotFoundText(TextView view, ClickableSpan clickableSpan) {
        String p1 = Resource.string.dgcs_not_found_order_tips();
        String p3 = Resource.string.dgcs_not_found_order();

        String concat = p1 + "";
        String concat2 = concat + p3;

        SpannableString spanableInfo = new SpannableString(concat2);

        ForegroundColorSpan colorSpan =
            new ForegroundColorSpan(Resource.color.dgcs_submit_order_tips_color());
        spanableInfo.setSpan(colorSpan, 0, concat.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                clickableSpan.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Resource.color.dgcs_order_text_main_color());
            }
        }, concat.length(), concat2.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);

        view.setText(spanableInfo);
        view.setHighlightColor(0);
        view.setMovementMethod(LinkMovementClickMethod.getInstance());
    }
}
