/*
 * A skin attribute that sets text colour from entryName, either from a skin-pack colour resource
 * or by parsing entryName as a literal colour.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class TextColorAttr extends BaseSkinAttr {
    public TextColorAttr(IResourceFileUtil resourceFileUtil) {
        super(resourceFileUtil);
    }

    /**
     * 只作用于 TextView；颜色资源取皮肤包里的值，"#" 开头的直接解析
     */
    @Override
    public void doApply(View view) {
        // Views of any other type are returned from untouched, even when the entry is a colour.
        if (!(view instanceof TextView)) return;
        if (isColorType()) {
            ((TextView) view).setTextColor(resourceFileUtil.getColor(entryName));
        } else if (isColorValueType()) {
            ((TextView) view).setTextColor(Color.parseColor(entryName));
        }
    }
}
