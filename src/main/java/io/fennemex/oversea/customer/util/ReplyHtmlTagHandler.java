/*
 * An Html.TagHandler that turns a custom tag into spans through a stack. On an opening tag it
 * reads the attributes by reflection, works out a colour and a size, and pushes them with the
 * current output length. On the matching closing tag it pops that entry and spans the text added
 * since. Attributes it cannot read leave the tag's text unstyled.
 */
package io.fennemex.oversea.customer.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理回复内容里的自定义标签（如 &lt;dcn style="color:#ff6600;font-size:16px"&gt;）：
 * 按 style（或 color、size 属性）给标签内文字上颜色和字号。Html.TagHandler 拿不到属性，
 * 只能从解析器（tagsoup）里反射取。
 */
public class ReplyHtmlTagHandler implements Html.TagHandler {
    /**
     * Requires "color" at the start or right after a semicolon, so "background-color" never
     * matches. For example, "font-size:16px;color: #ff6600 " captures "#ff6600 ", which is then
     * trimmed.
     */
    private static final Pattern COLOR = Pattern.compile("(?:^|;)\\s*color\\s*:\\s*([^;]+)");
    /**
     * Captures only the leading digits, so "16px" gives "16"; a value such as "1.5em" gives "1".
     */
    private static final Pattern SIZE = Pattern.compile("font-size\\s*:\\s*(\\d+)");

    private final String tagName;
    /**
     * Each entry is {start offset, colour string or null, size string or null}; nested tags close
     * innermost first.
     */
    private final Deque<Object[]> open = new ArrayDeque<>();

    public ReplyHtmlTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Only the configured tag name is handled, compared case-insensitively; every other tag
        // passes through untouched.
        if (!tagName.equalsIgnoreCase(tag)) return;
        if (opening) {
            Attributes atts = attributes(xmlReader);
            String style = atts == null ? null : atts.getValue("style");
            String color = atts == null ? null : atts.getValue("color");
            String size = atts == null ? null : atts.getValue("size");
            // Values found in style override the plain color and size attributes. For example,
            // color="red" with style="color:#00ff00" uses #00ff00.
            if (style != null) {
                Matcher m = COLOR.matcher(style);
                if (m.find()) color = m.group(1).trim();
                m = SIZE.matcher(style);
                if (m.find()) size = m.group(1);
            }
            // Records where the tag's text begins; the spans are set only when the tag closes.
            open.push(new Object[]{output.length(), color, size});
            return;
        }
        // poll takes the most recent push, pairing each close with the innermost open tag. A close
        // with no open entry is ignored.
        Object[] start = open.poll();
        if (start == null) return;
        int from = (Integer) start[0], to = output.length();
        // A tag that wraps no text gets no span.
        if (from >= to) return;
        // A colour that Color.parseColor rejects, or a non-numeric size, throws
        // IllegalArgumentException (NumberFormatException is a subclass), and it is logged. A
        // colour span already set before the failure stays in place.
        try {
            if (start[1] != null) {
                output.setSpan(new ForegroundColorSpan(Color.parseColor((String) start[1])), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (start[2] != null) {
                // The true flag makes the size dp, so "16" from font-size:16px becomes 16dp.
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt((String) start[2]), true), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (IllegalArgumentException e) {
            LogUtil.e("ReplyHtmlTagHandler", "bad style " + start[1] + ", " + start[2]);
        }
    }

    /**
     * Reads the attribute set of the element being opened from the reader's private fields
     * theNewElement and theAtts. Any reflection failure returns null, which leaves colour and size
     * null.
     */
    private static Attributes attributes(XMLReader reader) {
        try {
            Field element = reader.getClass().getDeclaredField("theNewElement");
            element.setAccessible(true);
            Object el = element.get(reader);
            Field atts = el.getClass().getDeclaredField("theAtts");
            atts.setAccessible(true);
            return (Attributes) atts.get(el);
        } catch (Exception e) {
            return null;
        }
    }
}
