/*
 * Chat input field that renders text through CsEmojiTextWatcher and CsEmojiHelper. Emoji insertion
 * and clipboard paste both keep the text within 1000 characters. Back-key releases are reported to
 * a listener before the IME handles them.
 */
package io.fennemex.oversea.customer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import io.fennemex.oversea.customer.util.CsEmojiHelper;
import io.fennemex.oversea.customer.util.CsEmojiTextWatcher;

@SuppressLint("AppCompatCustomView")
public class CsEditText extends EditText {
    /**
     * A null listener means back-key releases are not reported.
     */
    private OnBackKeyClickListener onBackKeyClickListener;
    public CsEditText(Context context) {
        this(context, null);
    }

    public CsEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new CsEmojiTextWatcher(this));
    }

    public void appendEmoji(String emoji) {
        // Uses the total text length, not the cursor position, together with the raw emoji string
        // length.
        int editEnd = getText().length();
        int emojiLen = emoji.length();
        // 输入内容最多 1000 个字符
        if (editEnd + emojiLen > 1000) {
            return;
        }

        int selectionEnd = getSelectionEnd();
        CharSequence emojiText = CsEmojiHelper.generateEmojiText(getContext(), emoji);
        // Inserts at the selection end; any selected range is left in place rather than replaced.
        getText().insert(selectionEnd, emojiText);
    }

    /**
     * The listener gets no event. It runs once for a back key, on its release, before the IME.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (null != onBackKeyClickListener && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            onBackKeyClickListener.onBackKeyClick();
        }
        // The event still goes to super, so the IME and default handling also receive the back
        // key.
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only paste is overridden; every other menu item uses the default behaviour.
        if (id == android.R.id.paste) {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            String pasteText = cmb.getText().toString();
            String editText = getText().toString();
            // min/max put the selection in order even when it was made backwards, and max(0, …)
            // turns a -1 selection into 0.
            int selStart = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
            int selEnd = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
            // Length of the text that survives once the selection is replaced. With 990
            // characters, 5 selected and 20 pasted, kept is 985; 985 + 20 = 1005 exceeds 1000, so
            // only the first 15 pasted characters are used.
            int keptLength = editText.length() - (selEnd - selStart);
            if (keptLength + pasteText.length() > 1000) {
                pasteText = pasteText.substring(0, 1000 - keptLength);
            }

            CharSequence emojiText = CsEmojiHelper.generateEmojiText(getContext(), pasteText);
            // Replaces the selection with the converted text. Returning true stops the default
            // paste from running as well.
            getText().replace(selStart, selEnd, emojiText);
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
    public void setOnBackKeyClickListener(OnBackKeyClickListener onBackKeyClickListener) {
        this.onBackKeyClickListener = onBackKeyClickListener;
    }
}
