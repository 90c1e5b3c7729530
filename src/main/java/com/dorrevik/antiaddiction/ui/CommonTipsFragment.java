/*
 * Shows a generic tips dialog with a title, an optional subtitle, an HTML message and up to two
 * buttons, and reports button presses through ActionListener. createAndShow shows the fragment and
 * then attaches a binder that fills the tips layout once its view is created. If showing fails, it
 * hands off to showDelayed, which posts another createAndShow on the main looper after 2000 ms.
 */
package com.dorrevik.antiaddiction.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dorrevik.antiaddiction.util.Resource;
import com.dorrevik.antiaddiction.util.Util;

public class CommonTipsFragment extends AbstractTipsFragment {
    /**
     * Created lazily on the main looper and shared, so every pending retry runs on the UI thread.
     */
    public static Handler handler;

    /**
     * Passes an empty subtitle, which hides the subtitle view.
     */
    public static CommonTipsFragment showDialog(
            Activity activity, final String title,
            final String message, final String confirmText,
            final String cancelText,
            final ActionListener listener) {

        return createAndShow(activity, title, message,confirmText,cancelText, "",
                listener);
    }

    public static void showDelayed(final Activity activity, final String title,final String message, final String confirmText,
                                   final String cancelText,final CharSequence subtitle,
                                   final ActionListener listener){
        // Returns if the activity is finishing or destroyed. Otherwise it retries on the main
        // looper after 2000 ms.
        if(Util.isActivityFinishing(activity) || Util.isActivityDestroyed(activity)) {
            return;
        }
        if(handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Log.d("CommonTipsFrg", "execute pendingShow");
                createAndShow(activity, title,message,confirmText,cancelText,subtitle,
                        listener);
            }
        };
        // The activity check is made when the retry is scheduled, not when it fires; it runs again
        // only if that retried attempt also fails.
        handler.postDelayed(runnable, 2000);
    }

    /**
     * When showFragment fails, this schedules showDelayed. That again calls this method, so
     * retries repeat every 2 seconds until showing succeeds or the activity finishes or is destroyed.
     */
    public static CommonTipsFragment createAndShow(final Activity activity, final String title,
                                                    final String message, final String confirmText,
                                                    final String cancelText,
                                                    final CharSequence subtitle,
                                                    final ActionListener listener){
        Bundle args = new Bundle();
        args.putInt(CONTENT_LAYOUT_ID_KEY, Resource.layout.tips);
        CommonTipsFragment fragment =
                showFragment(activity, CommonTipsFragment.class, args);
        if(fragment == null) {
            Log.d("CommonTipsFrg", "schedule pendingShow");
            showDelayed(activity,title,message,confirmText,cancelText,subtitle,listener);
            return null;
        }

        // The binder is attached after show has queued the transaction. The fragment's view is
        // created when that transaction runs later, so onViewCreated finds the binder.
        fragment.setBinder(new TipsLayoutViewBinder() {
            @Override
            public void bindLayout(View view) {
                // An empty or null title, subtitle or confirm text hides its view instead of
                // showing it blank.
                if (TextUtils.isEmpty(title)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(title);
                    titleView.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(subtitle)) {
                    subtitleView.setVisibility(View.GONE);
                } else {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(subtitle);
                }
                if (TextUtils.isEmpty(confirmText)) {
                    confirmButton.setVisibility(View.GONE);
                } else {
                    confirmButton.setText(confirmText);
                    confirmButton.setVisibility(View.VISIBLE);
                    // confirmButton is the layout's negative_button view and reports
                    // ACTION_CANCEL. cancelButton below is positive_button and reports
                    // ACTION_CONFIRM. Both dismiss the dialog before calling the listener.
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.dismiss();
                            if (listener != null) {
                                listener.onAction(ActionListener.ACTION_CANCEL);
                            }
                        }
                    });
                }
                // Link taps in the message are consumed with no action.
                setHtmlMessage(message,new LinkClickListener(){
                    @Override
                    public void onLinkClick(View view, String url) {
                    }
                });
                // This button's visibility is never changed here, so it keeps the layout's setting
                // even when cancelText is empty.
                cancelButton.setText(cancelText);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.dismiss();
                        if (listener != null) {
                            listener.onAction(ActionListener.ACTION_CONFIRM);
                        }
                    }
                });
            }
        });

        return fragment;
    }
}
