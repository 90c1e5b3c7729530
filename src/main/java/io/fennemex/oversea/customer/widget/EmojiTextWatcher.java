/*
 * Makes one backspace at the end of an emoji image span delete that emoji's entire source text.
 * beforeTextChanged spots a deletion ending at a span's end, saves the full text, the span start
 * and the source length, and removes the span. onTextChanged then rebuilds the expected text
 * before the deletion to confirm that only the source's last character was removed. If so, it
 * deletes the rest and resets the text through getEmojiText, which subclasses can override.
 */
package io.fennemex.oversea.customer.widget;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class EmojiTextWatcher implements TextWatcher {
    protected EditText editText;
    /**
     * -1 means no span removal is pending. These are set in beforeTextChanged and used once in
     * onTextChanged.
     */
    private int spanStart = -1;
    private int spanLength = -1;
    private String removeSpanContent;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Insertions and same-length replacements are ignored; only deletions are handled.
        if (count <= after) {
            return;
        }
        Spanned editable = editText.getEditableText();
        // Offset at the end of the range being deleted.
        int location = start + count;
        CenterVerticalImageSpan[] spans = editable.getSpans(location, location, CenterVerticalImageSpan.class);
        if (null == spans || spans.length == 0) {
            return;
        }
        for(CenterVerticalImageSpan span : spans) {
            int end = editText.getEditableText().getSpanEnd(span);
            // Only a span whose end matches the end of the deletion is considered.
            if(end == location) {
                String source = span.getSource();
                if(!TextUtils.isEmpty(source)) {
                    removeSpanContent = editText.getText().toString();
                    // One less than the source length, because the deleted character is the
                    // source's last one. A source of "{abc}" gives 4.
                    spanLength = source.length() - 1;
                    spanStart = editText.getEditableText().getSpanStart(span);
                    editText.getEditableText().removeSpan(span);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count < before confirms that this change removed text.
        if(spanLength > -1 && spanStart != -1 && count < before) {
            start = spanStart;
            int end = start + spanLength;
            // The pending state is cleared before any return, so it is never reused by a later
            // change.
            spanStart = spanLength = -1;
            CharSequence text = editText.getEditableText();
            if(start < 0 || end > text.length()) {
                return;
            }

            StringBuilder builder = new StringBuilder(editText.getText().toString());
            // Rebuilds the text as it was before the deletion. Example: "hi{abc}" with span start
            // 2 gives end 6. After the deletion the text is "hi{abc"; inserting "}" at 6 gives
            // "hi{abc}", which matches the saved text. end becomes 7, characters 2 to 7 are
            // removed, and "hi" remains with the cursor at 2.
            builder.insert(end, "}");

            if(builder.toString().equals(removeSpanContent)) {
                end += 1;
                builder.replace(start, end, "");
                editText.setText(getEmojiText(builder));
                editText.setSelection(start);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns plain text here; subclasses override it to rebuild emoji spans.
     */
    public CharSequence getEmojiText(StringBuilder builder) {
        return builder.toString();
    }
}
