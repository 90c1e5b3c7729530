/*
 * Base for dialog fragments that show a tips layout and fill it through a ViewBinder callback. A
 * binder is stored with setBinder and run against contentView once the view exists, either from
 * onViewCreated or through a later bindView call that posts the work to the UI thread.
 * TipsLayoutViewBinder finds the standard tips views and then calls a subclass's bindLayout.
 * setHtmlMessage turns HTML into text whose link taps go to a LinkClickListener.
 */
package com.dorrevik.antiaddiction.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.uis.widget.MyLinkMovementMethod;
import com.dorrevik.antiaddiction.util.Resource;
import com.dorrevik.antiaddiction.util.Util;

public abstract class AbstractTipsFragment extends BaseFragment {
    /**
     * Read once in onViewCreated, so setting it after the view exists has no effect until bindView
     * is called.
     */
    public ViewBinder binder;

    /**
     * Fills in the tips layout id only when the bundle has none or has 0, so a caller's own layout
     * is kept. The fragment shown is always a CommonTipsFragment, and the result is null when
     * showFragment fails.
     */
    public static BaseFragment create(Activity activity, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        int layoutId = bundle.getInt("KEY_CONTENT_LAYOUT_ID", 0);
        if(layoutId == 0) {
            bundle.putInt("KEY_CONTENT_LAYOUT_ID", Resource.layout.tips);
        }
        AbstractTipsFragment fragment =
                showFragment(activity, CommonTipsFragment.class, bundle);
        return fragment;
    }

    public void setBinder(ViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public int[] getDialogSize() {
        if(getActivity() == null) {
            return super.getDialogSize();
        }
        int orientation = getActivity().getResources().getConfiguration().orientation;

        boolean isPortrait = orientation ==
                Configuration.ORIENTATION_PORTRAIT ? true : false;

        // Width prefers 320 dp in portrait and 560 dp in landscape, capped at the screen width: a
        // dp2px result of 1120 on a 1000-pixel-wide screen gives 1000. Height wraps the content.
        int preW = Util.dp2px(getActivity(), isPortrait ? 320 : 560);
        int preH = ViewGroup.LayoutParams.WRAP_CONTENT;
        int screenW = Util.getScreenWidth(getActivity());
        Util.getScreenHeight(getActivity());
        int size[] = {Math.min(screenW, preW), preH};
        return size;
    }

    /**
     * Returning true makes BaseFragment's key listener consume the back key release, so back does
     * not close these dialogs.
     */
    @Override
    public boolean interceptBackKey() {
        return true;
    }

    /**
     * Does nothing when the fragment has no activity; otherwise the binder runs on the UI thread
     * and is skipped if contentView is still null at that moment.
     */
    public final void bindView(@NonNull final ViewBinder binder) {
        if(getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(contentView != null) {
                    binder.bind(contentView);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(binder != null) {
            bindView(binder);
        }
    }

    public interface ViewBinder {
        void bind(View view);
    }

    /**
     * bind is final, so every subclass has its view fields set before its own bindLayout runs.
     */
    public static abstract class TipsLayoutViewBinder implements ViewBinder {
        public TextView confirmButton;
        public TextView cancelButton;
        public TextView titleView;
        public TextView messageView;
        public TextView subtitleView;
        public TextView extraView;

        @Override
        public final void bind(View view) {
            // The layout must hold these ids as TextViews. messageView and its parent are
            // dereferenced below, so a missing message view or a parent without a LayoutTransition
            // throws.
            confirmButton = (TextView) view.findViewById(Resource.id.negative_button);
            cancelButton = (TextView) view.findViewById(Resource.id.positive_button);
            titleView = (TextView) view.findViewById(Resource.id.title);
            messageView = (TextView) view.findViewById(Resource.id.message);
            subtitleView = (TextView) view.findViewById(Resource.id.subtitle);
            extraView = (TextView) view.findViewById(Resource.id.extra);

            messageView.setMovementMethod(MyLinkMovementMethod.getInstance());

            ((ViewGroup)messageView.getParent()).getLayoutTransition()
                    .enableTransitionType(LayoutTransition.CHANGING);

            // Runs last, when all six view fields are populated.
            bindLayout(view);
        }

        public abstract void bindLayout(View view);


        public final void setHtmlMessage(String message,
                                              final LinkClickListener listener) {
            Spanned spanned ;
            // API 24 and later use the overload that takes flags, with legacy mode; older releases
            // only have the form with an image getter and a tag handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY,null,null);
            } else {
                spanned = Html.fromHtml(message, null,null);
            }

            // Replace every URL span with a clickable span that reports the link without underlining it
            SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
            // getSpans returns an array snapshot, so removing spans from the builder inside the
            // loop does not disturb the iteration.
            final URLSpan spans[] = builder.getSpans(0, builder.length(), URLSpan.class);
            if (spans != null) {
                for (final URLSpan span : spans) {
                    int start= builder.getSpanStart(span);
                    int end = builder.getSpanEnd(span);
                    ClickableSpan cSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {

                            if(listener != null)
                            listener.onLinkClick(widget, span.getURL());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    };
                    // The new span covers the old span's exact range before the URL span is
                    // removed, so the tappable text stays the same. A null listener makes taps do
                    // nothing.
                    builder.setSpan(cSpan, start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.removeSpan(span);
                }
            }
            messageView.setText(builder, TextView.BufferType.SPANNABLE);
            messageView.requestLayout();
            messageView.invalidate();
            // The text is shown from its top, because the old scroll offset may lie past the end
            // of the new content.
            messageView.setScrollY(0);
        }

        public interface LinkClickListener {
            void onLinkClick(View view, String url);
        }

        // Converts full-width characters to their half-width forms
        public static String toHalfWidth(CharSequence input) {
            char c[] = new char[input.length()];
            for (int i = 0; i < c.length; i++) {
                char m = input.charAt(i);
                // Each char is mapped on its own: 12288 becomes 32, values 65281 to 65374 are
                // shifted down by 65248 (65313 becomes 65), and all others are copied unchanged.
                // The output always has the input's length.
                if (m == 12288) {
                    c[i] = (char) 32;
                } else if (m > 65280 && m < 65375) {
                    c[i] = (char) (m - 65248);
                } else {
                    c[i] = m;
                }
            }
            return new String(c);
        }
    }



    /**
     * CommonTipsFragment's buttons pass one of these constants after dismissing the dialog.
     */
    public interface ActionListener {
        int ACTION_CANCEL = -1;
        int ACTION_CONFIRM = 1;
        void onAction(int action);
    }
}
