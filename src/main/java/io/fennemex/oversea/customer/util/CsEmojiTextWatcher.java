/*
 * Lets the EmojiTextWatcher base turn {name} tags in an EditText's text into emoji images, by
 * delegating to CsEmojiHelper's String overload.
 */
package io.fennemex.oversea.customer.util;

import android.widget.EditText;

import io.fennemex.oversea.customer.widget.EmojiTextWatcher;

public class CsEmojiTextWatcher extends EmojiTextWatcher {

    public CsEmojiTextWatcher(EditText editText) {
        super(editText);
    }

    @Override
    public CharSequence getEmojiText(StringBuilder before) {
        return CsEmojiHelper.generateEmojiText(editText.getContext(),before.toString());
    }
}
