/*
 * Shows a privacy change notice built from a PrivacyChangedTO passed in the arguments, with HTML
 * tip text whose links open a web page. showPrivacyDialog removes any fragment under the same tag
 * and shows a new one with resultListener set. The two buttons dismiss the dialog and report
 * BUTTON_POSITIVE or BUTTON_NEGATIVE to that listener. The back key and outside touches do not
 * close it. setLinkedText turns URLSpans into styled ClickableSpans that MyLinkMovementMethod
 * dispatches.
 */
package com.evledex.uis.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.tos.PrivacyUpdateTO;
import com.evledex.util.IntentHelper;
import com.evledex.util.ScreenUtil;
import com.evledex.util.StrUtil;

public class PrivacyDialogFragment extends DialogFragment {
    public static final String KEY_PRIVACY = "privacy";
    /**
     * Set only by showPrivacyDialog and not kept in the arguments. A fragment recreated without
     * that call has no listener, so its buttons only dismiss.
     */
    public DialogInterface.OnClickListener resultListener;

    public interface OnUrlClickListener {
        void onUrlClick(View widget, String url);
    }

    public static void showPrivacyDialog(AppCompatActivity activity,
                                         PrivacyUpdateTO.PrivacyChangedTO to,
                                         DialogInterface.OnClickListener listener) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment previous = fragmentManager.findFragmentByTag("privacyDialog");
        if (previous != null) {
            // The removal and the new show share one transaction, so only one fragment stays under
            // the tag.
            fragmentTransaction.remove(previous);
        }

        PrivacyDialogFragment dialogFragment = new PrivacyDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PRIVACY, to);
        dialogFragment.setArguments(args);
        dialogFragment.resultListener = listener;
        dialogFragment.show(fragmentTransaction, "privacyDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before onCreateDialog builds the dialog, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.g);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // The key listener routes back-key releases to handleBackPress.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> onDialogKey(dialog1, keyCode, event));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.p0, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 80% of the screen and is applied each time the fragment starts.
            int width = (int) (ScreenUtil.getScreenWidth(requireContext()) * 0.8f);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(R.id.u2);
        TextView tvTip = view.findViewById(R.id.t2);

        Bundle args = getArguments();
        if (args != null) {
            PrivacyUpdateTO.PrivacyChangedTO to = args.getParcelable(KEY_PRIVACY);
            tvTitle.setText(to.getChangeTitle());
            String tipStr = to.getChangeTip();
            // For an auth change, the title is aligned to the start and an extra view is shown.
            if (to.isAuth()) {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                p.gravity = Gravity.START;
                tvTitle.setLayoutParams(p);
                view.findViewById(R.id.ae).setVisibility(View.VISIBLE);
            }
            setLinkedText(tvTip, tipStr, (widget, url) -> openLink(widget, url));
        }

        view.findViewById(R.id.Ba).setOnClickListener(v -> onNegativeClick(v));
        view.findViewById(R.id.bb).setOnClickListener(v -> onPositiveClick(v));
    }

    private void onPositiveClick(View view) {
        dismiss();
        if (resultListener != null) {
            resultListener.onClick(getDialog(), Dialog.BUTTON_POSITIVE);
        }
    }

    private void onNegativeClick(View view) {
        dismiss();
        if (resultListener != null) {
            resultListener.onClick(getDialog(), Dialog.BUTTON_NEGATIVE);
        }
    }

    public boolean handleBackPress() {
        // Returning true consumes the back release, so the dialog's own back handling, which acts
        // on that release, never runs. Key presses still return false.
        return true;
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            return handleBackPress();
        }
        return false;
    }

    private void openLink(View widget, String url) {
        IntentHelper.startWeb(requireActivity(), url, "");
    }


    public final void setLinkedText(TextView textView, String html, final OnUrlClickListener listener) {
        // Null or empty HTML clears the text and leaves the movement method unchanged.
        if (TextUtils.isEmpty(html)) {
            textView.setText("");
            return;
        }

        // Without this movement method, taps on the ClickableSpans would not be dispatched.
        textView.setMovementMethod(MyLinkMovementMethod.getInstance());
        Spanned spanned = StrUtil.fromHtml(html);
        SpannableStringBuilder str = new SpannableStringBuilder(spanned);
        // Each URLSpan is replaced in place: a ClickableSpan is added over the same range and the
        // URLSpan is removed. This leaves one clickable span per link for the movement method to
        // pick.
        final URLSpan[] urlSpans = str.getSpans(0, str.length(), URLSpan.class);
        if (urlSpans != null) {
            int count = urlSpans.length;
            for (int i = 0; i < count; i++) {
                final URLSpan urlSpan = urlSpans[i];
                int start = str.getSpanStart(urlSpan);
                int end = str.getSpanEnd(urlSpan);
                str.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            // The URL is read from the captured URLSpan object, which still holds
                            // it after being removed from the text.
                            listener.onUrlClick(widget, urlSpan.getURL());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#F35727"));
                        ds.setUnderlineText(false);    //去除超链接的下划线
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                str.removeSpan(urlSpan);
            }
        }
        // SPANNABLE buffer type lets the movement method receive the text as a Spannable.
        textView.setText(str, TextView.BufferType.SPANNABLE);
        textView.requestLayout();
        textView.invalidate();
    }
}
